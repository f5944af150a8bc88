#!/usr/bin/env bash
# Driven by pom.xml (exec-maven-plugin). Usage: android.sh res|tls <basedir> <builddir>
set -euo pipefail
cmd=$1 B=$2 T=$3
case $cmd in
res)
  FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  command -v aapt >/dev/null && [ -f "$FW" ] || {
    echo "android.sh: need aapt + $FW: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1; }
  x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
        else (cd "$2" && jar xf "$1"); fi; }
  for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do [ ! -f "$a" ] || x "$a" "${a%.aar}"; done
  # 1. AAR classes: main AARs -> target/classes, test-scope AARs (androidx.test:monitor...) -> target/test-classes
  for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do [ ! -f "$j" ] || x "$j" "$T/classes"; done
  for j in "$T"/aar-test/*/classes.jar "$T"/aar-test/*/libs/*.jar; do [ ! -f "$j" ] || x "$j" "$T/test-classes"; done
  # aapt v1 can't read two AAPT2-era idioms in AAR values: <id name=../> and format= on android: attrs
  find "$T"/aar/*/res -path '*/values*' -name '*.xml' -exec sed -E -i \
    -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  # 2. resources: app res first (wins), then every AAR's res as overlay; R for app + every AAR package
  S=(-S "$B/src/main/res"); P=()
  for a in "$T"/aar/*.aar; do d=${a%.aar}
    [ -d "$d/res" ] && S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" -I "$FW" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)"
  ;;
tls)
  # self-signed server cert for the fake hosts + a truststore holding it (for -Djavax.net.ssl.trustStore)
  D=$T/tls; [ -f "$D/truststore.p12" ] && exit 0; mkdir -p "$D"
  SAN=$(grep -v '^#' "$B/src/test/hosts" | awk '{for(i=2;i<=NF;i++) printf "dns:%s,", $i}')ip:127.0.0.1
  k() { keytool "$@" -storepass changeit >>"$D/keytool.log" 2>&1 || { cat "$D/keytool.log" >&2; exit 1; }; }
  k -genkeypair -keystore "$D/server.p12" -storetype PKCS12 -alias server -keyalg RSA -keysize 2048 \
    -validity 3650 -dname CN=lms.example -ext "SAN=$SAN"
  k -exportcert -keystore "$D/server.p12" -alias server -file "$D/server.cer"
  k -importcert -noprompt -keystore "$D/truststore.p12" -storetype PKCS12 -alias server -file "$D/server.cer"
  ;;
esac
