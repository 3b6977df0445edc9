#!/usr/bin/env bash
# Installs what the build needs, starts the Parse backend, builds and runs all tests, then stops the
# backend again.
set -u
cd "$(dirname "$0")"
need=""
command -v aapt >/dev/null || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v unzip >/dev/null || need="$need unzip"
if [ -n "$need" ]; then
  { apt-get update -qq && apt-get install -y -qq $need; } || exit 1
fi
bash server/backend.sh || exit 1
mvn -B "$@" test
rc=$?
bash server/backend.sh stop
exit $rc
