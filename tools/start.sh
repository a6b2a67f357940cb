#!/usr/bin/env bash
# The app's start command: runs it in Robolectric (ScreenRunner) with the server stand-in.
# Usage: bash tools/start.sh [SCREEN] [ACTION]...
#   SCREEN: launcher (default), an activity class name, a route path (/orderGroup) or an app:// link
#   ACTION: "click ID", "click ID#N" (the N-th), "click text=WORDS", "type ID=TEXT" (a rating bar: its stars),
#           "ime ID" (the keyboard's action key, send/search/done, pressed in that field), "open ROUTE-OR-LINK",
#           "touch ID" (a finger down and up at its centre), "drag ID ID" (a long press on the first, moved across
#           the second), "scroll ID" (a list swiped up by one screen; ID may be text=WORDS in these too),
#           "pause" (to the background and back), "rotate" (the phone turned to landscape), "wait SECONDS" or "back"; ids by name, dialogs and popups over the screen included;
#           a tap or gesture on a view not shown (it or a parent gone or invisible) does nothing
# Environment: DATA=folder (server stand-in data, default stubs/server-data), OUT=name (target/screens/NAME.*),
#   PICTURES=folder (the device's camera-folder pictures, default tools/pictures; PICTURES= for none),
#   STUB_PORT=N (the server stand-in's port when 8090 is taken)
set -euo pipefail
pictures="${PICTURES-$(dirname "$0")/pictures}"
[ -n "$pictures" ] && pictures=$(realpath "$pictures")
cd "$(dirname "$0")/.."
screen="${1:-launcher}"; shift || true
actions=$(printf '%s;' "$@")
png=false
[ "$(uname -m)" = x86_64 ] && png=true
# compile only when a source, resource or build file is newer than the last start's compile
stamp=target/start-compiled.stamp
if [ ! -f "$stamp" ] || [ ! -f target/test-classes/com/zaltenex/newclass/ScreenRunner.class ] \
   || [ -n "$(find [0-9][0-9][0-9]_*/src app/src stubs/src pom.xml build-excludes.txt tools/*.sh -newer "$stamp" -print -quit)" ]; then
  mkdir -p target; touch "$stamp.next"
  mvn -B -q test-compile
  mv "$stamp.next" "$stamp"
fi
mvn -B -q surefire:test -Dtest=ScreenRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dscreen="$screen" -Dactions="$actions" -Dout="${OUT:-screen}" -Dpng=$png -Dpictures="$pictures" \
  -Dstub.server.data="${DATA:-stubs/server-data}" \
  $([ -n "${STUB_PORT:-}" ] && echo "-Dstub.server.port=$STUB_PORT -Ddata.api.domain=http://127.0.0.1:$STUB_PORT/") \
  $([ "$png" = true ] && echo -Drobolectric.graphicsMode=NATIVE)
