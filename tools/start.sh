#!/usr/bin/env bash
# The app's start command: runs it in Robolectric (ScreenRunner) with the server stand-in.
# Usage: bash tools/start.sh [SCREEN] [ACTION]...
#   SCREEN: launcher (default), an activity class name, a route path (/orderGroup) or an app:// link
#   ACTION: "click ID", "type ID=TEXT" or "back", by view id name
# Environment: DATA=folder (server stand-in data, default stubs/server-data), OUT=name (target/screens/NAME.*)
set -euo pipefail
cd "$(dirname "$0")/.."
screen="${1:-launcher}"; shift || true
actions=$(printf '%s;' "$@")
png=false
[ "$(uname -m)" = x86_64 ] && png=true
mvn -B -q test -Dtest=ScreenRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dscreen="$screen" -Dactions="$actions" -Dout="${OUT:-screen}" -Dpng=$png \
  -Dstub.server.data="${DATA:-stubs/server-data}" \
  $([ "$png" = true ] && echo -Drobolectric.graphicsMode=NATIVE)
