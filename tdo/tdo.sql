-- Schema and sample rows of the RMI database server's database (PostgreSQL), as TDOClient
-- reads them. tdo/start-db loads it into the database TDO, owned by the role sa.
CREATE TABLE IF NOT EXISTS members (
  id VARCHAR(20) PRIMARY KEY,
  name VARCHAR(50) NOT NULL,
  birthday DATE
);
INSERT INTO members (id, name, birthday) VALUES
  ('M001', 'Kim Minsu', DATE '1975-03-14'),
  ('M002', 'Lee Jiyoung', DATE '1982-11-02'),
  ('M003', 'Park Sungho', DATE '1990-07-21')
ON CONFLICT (id) DO NOTHING;
CREATE OR REPLACE FUNCTION sp_test() RETURNS TABLE (id VARCHAR, name VARCHAR, birthday DATE) AS $$
  SELECT m.id, m.name, m.birthday FROM members m ORDER BY m.id
$$ LANGUAGE sql;
