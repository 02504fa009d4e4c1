#!/bin/bash
# Backend stand-in (stubs/backend): makes its self-signed https certificate, named for every host
# in stubs/hosts. Usage: make-cert.sh [OUT_DIR], default target/backend. Writes backend.p12, the
# server's PKCS12 keystore; backend.crt, its certificate (PEM, e.g. for curl --cacert); and
# truststore.p12, that certificate alone, for test JVMs (-Djavax.net.ssl.trustStore=...
# -Djavax.net.ssl.trustStoreType=PKCS12). Password of both stores: standin.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-target/backend}"
pass=standin
keytool="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
san="$(grep -v '^#' "$here/../hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1"
mkdir -p "$out"
rm -f "$out/backend.p12" "$out/truststore.p12" "$out/backend.crt"
"$keytool" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=backend.example, O=Backend stand-in" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$out/backend.p12" -storepass "$pass" -keypass "$pass"
"$keytool" -exportcert -rfc -alias backend -keystore "$out/backend.p12" -storetype PKCS12 -storepass "$pass" -file "$out/backend.crt"
"$keytool" -importcert -noprompt -alias backend -file "$out/backend.crt" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass"
