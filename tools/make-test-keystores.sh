#!/usr/bin/env bash
# Self-signed cert for every host in src/test/hosts (+ 127.0.0.1) in a PKCS12 server keystore + a trust store holding that cert.
# One pair per machine (and hosts list), kept in /tmp, so that parallel builds trust the one stand-in that holds port 443.
set -euo pipefail
OUT=$1
HOSTS=$(dirname "$0")/../src/test/hosts
CACHE=/tmp/standin-keys-$(cksum < "$HOSTS" | cut -d' ' -f1)
if [ ! -f "$CACHE/test-truststore.p12" ]; then
  TMP=$(mktemp -d)
  KS=$TMP/test-server.p12; TS=$TMP/test-truststore.p12; CRT=$TMP/test-server.crt
  SAN=$(awk '!/^#/ && NF >= 2 { printf "dns:%s,", $2 }' "$HOSTS")ip:127.0.0.1
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=standin-backend" -ext "SAN=$SAN" \
    -keystore "$KS" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias server -keystore "$KS" -storetype PKCS12 -storepass changeit -rfc -file "$CRT"
  keytool -importcert -alias server -file "$CRT" -keystore "$TS" -storetype PKCS12 -storepass changeit -noprompt
  mv -T "$TMP" "$CACHE" 2>/dev/null || rm -rf "$TMP"   # another build won the race: use its pair
fi
mkdir -p "$OUT"
cp "$CACHE"/test-server.p12 "$CACHE"/test-truststore.p12 "$CACHE"/test-server.crt "$OUT"/
