#!/usr/bin/env bash
# System packages the build needs (Debian, as root): JDK 17, Maven, and Debian's aapt with the
# framework resources it links against. Skips apt when all are there.
set -euo pipefail
if command -v javac >/dev/null && command -v mvn >/dev/null && command -v aapt >/dev/null \
    && command -v unzip >/dev/null && command -v perl >/dev/null \
    && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends openjdk-17-jdk-headless maven aapt android-framework-res unzip perl
