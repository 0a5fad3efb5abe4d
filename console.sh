#!/bin/sh
# Starts the app (MainActivity under Robolectric) with the console playing the Dart side: it reads one call a line
# from the files given, else from standard input. See README.md.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null
export PATH="$PWD/stubs/bin:$PATH" LOGCAT_FILE="$PWD/target/logcat.txt"
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging="$LOGCAT_FILE" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.iiwey.dashcam.Console "$@"
