#!/usr/bin/env bash
# Starts the app under Robolectric with what it needs from stubs/: the MQTT broker (Debian's
# mosquitto) on 127.0.0.1 and the backend stand-in (in the same JVM). Arguments: an activity to
# open instead of the launcher, then key=value extras; START_STEPS acts on the screens
# (for example START_STEPS=type:login_phone=13800000001,type:login_password=123456,click:login_submit).
set -euo pipefail
cd "$(dirname "$0")/.."
if command -v mosquitto >/dev/null && ! (echo > /dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -d -p 1883
fi
activity=${1:-}
[ $# -gt 0 ] && shift
extras=$(IFS=,; echo "$*")
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras" -Dstart.steps="${START_STEPS:-}" \
  -DtrimStackTrace=false -Dsurefire.useFile=false
