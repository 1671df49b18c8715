// Stand-in for the app's Parse backend: the real parse-server on local PostgreSQL at /parse,
// plus the placeholder icons and stickers at /static.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const server = new ParseServer({
    databaseURI: 'postgres://parse:parse@127.0.0.1:5432/parse',
    filesAdapter: new FSFilesAdapter(),
    appId: 'backgroundChanger',
    clientKey: 'clientKey',
    masterKey: process.env.PARSE_MASTER_KEY || 'devMasterKey',
    serverURL: 'http://127.0.0.1:1337/parse',
});

server.start().then(function () {
    const app = express();
    app.use('/parse', server.app);
    app.use('/static', express.static(__dirname + '/static'));
    app.listen(1337, '127.0.0.1');
});
