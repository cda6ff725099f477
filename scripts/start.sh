#!/usr/bin/env bash
# The program's start: the back-office stand-in on this machine (REST on $1 or 8090, websocket on the next port),
# then the app under Robolectric from App and the launcher activity as the manifest declares them, with its server
# settings pointing at the stand-in. Prints each screen it reaches; screenshots go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${1:-8090}
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
rm -rf target/backoffice-run && mkdir -p target/backoffice-run && cp -r target/test-classes/backoffice target/backoffice-run/
java -cp "target/backoffice-run:$(cat target/test-cp.txt)" backoffice.BackOffice "$PORT" &
BACKOFFICE=$!
trap 'kill $BACKOFFICE 2>/dev/null' EXIT
for _ in $(seq 100); do (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=StartApp -Dfusion5.server=127.0.0.1:$PORT
