#!/bin/bash
# Starts the Parse stub server (see index.js) on 127.0.0.1:1337 with PostgreSQL, then seeds it.
# Run as root; stop it with stubs/parse-server/stop.sh.
set -e
cd "$(dirname "$0")"
command -v pg_ctlcluster >/dev/null || { apt-get update && apt-get install -y postgresql; }
read -r ver name _ < <(pg_lsclusters -h | head -1)
pg_ctlcluster "$ver" "$name" status >/dev/null || pg_ctlcluster "$ver" "$name" start
sql() { su postgres -c "psql -tAc \"$1\""; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname='parse'")" = 1 ] || sql "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname='parse'")" = 1 ] || sql "CREATE DATABASE parse OWNER parse"
[ node_modules/.package-lock.json -nt package-lock.json ] || npm ci --no-audit --no-fund
bash stop.sh
nohup node index.js >server.log 2>&1 &
echo $! >server.pid
node seed.js
