#!/bin/sh
# One command from a clean checkout: installs Debian's aapt and framework-res if missing, then Maven.
# Usage: ./build.sh            (= mvn -B test)
#        ./build.sh <goals>    (any Maven goals and flags)
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
[ $# -gt 0 ] || set -- test
exec mvn -B "$@"
