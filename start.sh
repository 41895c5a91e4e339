#!/usr/bin/env bash
# The start command: runs the backend stand-in on this machine, then the app under Robolectric from
# the launcher its manifest names (SplashActivity), pointed at the stand-in through the system
# property valnotra.baseUrl; prints the screen it reaches and saves a screenshot of it
# (app/target/start-screen.png). Then, as a user would, it signs in there with an account made on the
# stand-in (EMAIL, PASSWORD) and prints the screen that sign-in reaches. Another port: PORT=9000 bash start.sh
set -euo pipefail
cd "$(dirname "$0")"
PORT="${PORT:-8480}"
mvn -B -q install -DskipTests
mvn -B -q -pl stubs/backend exec:java -Dexec.args="$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 1 60); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  sleep 1
done
EMAIL="${EMAIL:-reader@example.com}"
PASSWORD="${PASSWORD:-secret1}"
curl -s -o /dev/null -H 'Content-Type: application/json' \
  -d "{\"email\":\"$EMAIL\",\"password\":\"$PASSWORD\"}" "http://127.0.0.1:$PORT/api/v3/signup"
mvn -B -q -pl app test -Dtest=StartProgram -Dvalnotra.baseUrl="http://127.0.0.1:$PORT" \
  -Dvalnotra.email="$EMAIL" -Dvalnotra.password="$PASSWORD"
cat app/target/start-screen.txt
