-- The SQL store's tables (synchrony.querydsl-store/create-tables!). {schema}, {events-table},
-- {snapshots-table} and {secrets-table} stand for the :querydsl settings, put in as quoted names.
CREATE SCHEMA IF NOT EXISTS {schema};

-- One row an event of a partition; revs holds its revisions' unqualified rev strings.
CREATE TABLE IF NOT EXISTS {schema}.{events-table} (
    entity_id text NOT NULL,
    part_id bigint NOT NULL,
    seq bigint NOT NULL,
    revs text[] NOT NULL,
    data bytea NOT NULL,
    final boolean NOT NULL,
    PRIMARY KEY (entity_id, part_id, seq)
);

-- Snapshots, evicted partitions and chunks, kept apart by their keys.
CREATE TABLE IF NOT EXISTS {schema}.{snapshots-table} (
    key text PRIMARY KEY,
    value bytea NOT NULL
);

CREATE TABLE IF NOT EXISTS {schema}.{secrets-table} (
    key text PRIMARY KEY,
    value bytea NOT NULL
);
