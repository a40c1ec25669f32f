#!/usr/bin/env bash
# Builds the plug-in and starts a Spigot 1.8.8 server with it in server/.
set -e
cd "$(dirname "$0")"
mvn -q -B package -DskipTests
mkdir -p server/plugins
mvn -q -B dependency:copy -Dartifact=com.github.azbh111:spigot-1.8.8:R -DoutputDirectory=server
cp target/KitsGUI-1.0.jar server/plugins/
cd server
# The server jar has no Main-Class in its manifest.
exec java -cp spigot-1.8.8-R.jar org.bukkit.craftbukkit.Main --nojline
