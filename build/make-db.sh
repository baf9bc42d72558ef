#!/bin/sh
# Rebuilds src/main/assets/gupiao.db from src/main/sql/gupiao.sql (needs the sqlite3 command).
# Run from anywhere: sh build/make-db.sh
set -e
cd "$(dirname "$0")/.."
mkdir -p src/main/assets
rm -f src/main/assets/gupiao.db
sqlite3 src/main/assets/gupiao.db < src/main/sql/gupiao.sql
echo "gupiao.db: user_version $(sqlite3 src/main/assets/gupiao.db 'PRAGMA user_version;')"
