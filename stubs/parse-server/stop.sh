#!/bin/bash
# Stops the Parse stub server that start.sh started.
cd "$(dirname "$0")"
[ -f server.pid ] || exit 0
pid=$(cat server.pid)
kill "$pid" 2>/dev/null && while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
rm -f server.pid
