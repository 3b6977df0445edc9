#!/usr/bin/env bash
# Starts the app the way it runs here: the Parse backend, then, under Robolectric, each launcher
# screen of the manifest, printing its texts and saving its screenshot to target/screens/.
set -eu
cd "$(dirname "$0")"
bash server/backend.sh
mvn -B -q test -Dtest=LaunchScreens -Dsurefire.failIfNoSpecifiedTests=false
