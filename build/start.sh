#!/usr/bin/env bash
# The start command: the stand-in server on PORT (default 8090), then the app's launcher activity
# under Robolectric pointed at it; the screenshot goes to target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8090}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" com.brarilin.stubserver.StubServer "$PORT" stubs/server-data.json &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dtourism.host="http://127.0.0.1:$PORT/"
