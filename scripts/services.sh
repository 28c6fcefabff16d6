#!/usr/bin/env bash
# Installs what is missing, starts what is not running: MariaDB (database smart_campus, user smart/smart)
# and the stand-ins in stubs/. Idempotent.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! command -v node >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq nodejs >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mariadbd-safe --user=mysql >/tmp/mariadb.log 2>&1 &)
  for _ in $(seq 1 60); do
    mariadb-admin ping --silent >/dev/null 2>&1 && break
    sleep 1
  done
fi

mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS smart_campus DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS smart_campus_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'smart'@'localhost' IDENTIFIED BY 'smart';
CREATE USER IF NOT EXISTS 'smart'@'127.0.0.1' IDENTIFIED BY 'smart';
GRANT ALL PRIVILEGES ON *.* TO 'smart'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'smart'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

# stand-ins: name, port
start_stub() {
  local file=$1 port=$2
  [ -f "stubs/$file" ] || return 0
  if ! (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    (nohup node "stubs/$file" >"/tmp/${file%.js}.log" 2>&1 &)
    for _ in $(seq 1 20); do
      (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
      sleep 0.5
    done
  fi
}
start_stub seewo-server.js 18081
start_stub baisheng-server.js 18082
start_stub cos-server.js 18083
echo "services ready"
