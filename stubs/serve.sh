#!/usr/bin/env bash
# Starts the stand-in service (server.js) on 127.0.0.1:8765, runs the given command, then stops it.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
[ -d "$here/node_modules" ] || npm ci --prefix "$here" --no-audit --no-fund
node "$here/server.js" 8765 &
pid=$!
trap 'kill $pid' EXIT
for _ in $(seq 100); do (echo > /dev/tcp/127.0.0.1/8765) 2>/dev/null && break; sleep 0.2; done
"$@"
