#!/usr/bin/env bash
# Starts the realtime database stand-in (npm firebase-server serving data.json) in the background
# on port ${1:-5123} of this machine and writes its process id to firebase.pid beside this script.
# The app's database URL (pom.xml database.url, string firebase_database_url) points at this port.
cd "$(dirname "$0")" || exit 1
[ -d node_modules ] || npm install --no-audit --no-fund >/dev/null || exit 1
nohup node_modules/.bin/firebase-server -p "${1:-5123}" -f data.json >firebase.log 2>&1 &
echo $! >firebase.pid
# wait until it listens, at most 15 s
for _ in $(seq 30); do
  (exec 3<>"/dev/tcp/127.0.0.1/${1:-5123}") 2>/dev/null && exit 0
  sleep 0.5
done
echo "database stand-in did not start; see $(pwd)/firebase.log" >&2
exit 1
