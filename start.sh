#!/usr/bin/env bash
# Starts the app in its host: builds if needed, starts the backend replacement (stubs/server) on this machine,
# and runs the app under Robolectric from the launcher activity, or from the activity given:
#   ./start.sh                                   # SplashActivity, as the manifest's launcher
#   ./start.sh .ui.activity.mine.MineActivity [key=value,key=value]
# Each screen reached is printed; the last one is saved as target/screens/last.png.
cd "$(dirname "$0")"
args=(-B -q -Dstyle.color=never test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
[ -n "$1" ] && args+=("-Dhost.activity=$1")
[ -n "$2" ] && args+=("-Dhost.extras=$2")
mvn "${args[@]}" 2>&1 | grep -vE '^\[(INFO|WARNING)\]|^WARNING:|requires Java 21|^('$'\e''\[0m)+$'
exit "${PIPESTATUS[0]}"
