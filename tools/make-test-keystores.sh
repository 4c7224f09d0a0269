#!/usr/bin/env bash
# Self-signed cert for every host in src/test/hosts (+ 127.0.0.1) in a PKCS12 server keystore + a trust store holding that cert.
set -euo pipefail
OUT=$1
KS=$OUT/test-server.p12; TS=$OUT/test-truststore.p12; CRT=$OUT/test-server.crt
[ -f "$KS" ] && [ -f "$TS" ] && exit 0
mkdir -p "$OUT"; rm -f "$KS" "$TS" "$CRT"
HOSTS=$(dirname "$0")/../src/test/hosts
SAN=$(awk '!/^#/ && NF >= 2 { printf "dns:%s,", $2 }' "$HOSTS")ip:127.0.0.1
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=standin-backend" -ext "SAN=$SAN" \
  -keystore "$KS" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
keytool -exportcert -alias server -keystore "$KS" -storetype PKCS12 -storepass changeit -rfc -file "$CRT"
keytool -importcert -alias server -file "$CRT" -keystore "$TS" -storetype PKCS12 -storepass changeit -noprompt
