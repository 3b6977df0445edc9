#!/usr/bin/env bash
# Starts the app's Parse backend on this machine (PostgreSQL, then parse-server on port 1337) and
# waits until it answers; `backend.sh stop` stops parse-server again.
set -euo pipefail
cd "$(dirname "$0")"

if [ "${1:-start}" = stop ]; then
  [ -f parse-server.pid ] && kill "$(cat parse-server.pid)" 2>/dev/null || true
  rm -f parse-server.pid
  exit 0
fi

command -v pg_ctlcluster >/dev/null || { apt-get update -qq && apt-get install -y -qq postgresql; }
[ -d node_modules ] || npm ci --no-audit --no-fund
version=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main status >/dev/null || pg_ctlcluster "$version" main start
sql() { su postgres -c "psql -tAc \"$1\""; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'ggirl'")" = 1 ] || sql "CREATE ROLE ggirl LOGIN PASSWORD 'ggirl'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'ggirlmakeup'")" = 1 ] || su postgres -c "createdb -O ggirl ggirlmakeup"

if ! curl -sf http://localhost:1337/parse/health >/dev/null; then
  nohup node index.js > parse-server.log 2>&1 &
  echo $! > parse-server.pid
fi
for _ in $(seq 60); do
  curl -sf http://localhost:1337/parse/health >/dev/null && exit 0
  sleep 1
done
echo "parse-server did not answer; its log:" >&2
cat parse-server.log >&2
exit 1
