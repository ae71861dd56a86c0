#!/bin/bash
# Starts the app as its host does: the stand-in server, then Robolectric runs the launcher activity (StartApp).
cd "$(dirname "$0")/.."
java stubs/server/Server.java > target-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 1 50); do (exec 3<>/dev/tcp/127.10.25.10/1805) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
