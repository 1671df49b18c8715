// Loads seed/<refCode>.json into the Parse stub: each file becomes a Parse File and one AppXML row
// {refCode, jsonFile, jsonChangeTag}. Earlier AppXML rows and their files are deleted first.
const fs = require('fs');
const base = 'http://127.0.0.1:1337/parse';
const headers = { 'X-Parse-Application-Id': 'backgroundChanger', 'Content-Type': 'application/json',
    'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'devMasterKey' };

async function call(method, path, body) {
    const res = await fetch(base + path, { method, body, headers });
    if (!res.ok) throw new Error(method + ' ' + path + ': ' + res.status + ' ' + await res.text());
    const text = await res.text();
    return text && JSON.parse(text);
}

(async function () {
    for (let i = 0; !(await fetch(base + '/health').then(r => r.ok, () => false)); i++) {
        if (i == 60) throw new Error('no answer from ' + base + '/health, see server.log');
        await new Promise(r => setTimeout(r, 1000));
    }
    const old = await call('GET', '/classes/AppXML?limit=1000');
    for (const row of old.results) {
        await call('DELETE', '/classes/AppXML/' + row.objectId);
        if (row.jsonFile) await call('DELETE', '/files/' + row.jsonFile.name).catch(function () {});
    }
    for (const name of fs.readdirSync(__dirname + '/seed')) {
        const file = await call('POST', '/files/' + name, fs.readFileSync(__dirname + '/seed/' + name));
        await call('POST', '/classes/AppXML', JSON.stringify({ refCode: parseInt(name),
            jsonFile: { __type: 'File', name: file.name, url: file.url }, jsonChangeTag: '1' }));
        console.log('AppXML refCode ' + parseInt(name) + ': ' + file.url);
    }
})().catch(function (e) { console.error(e.message); process.exit(1); });
