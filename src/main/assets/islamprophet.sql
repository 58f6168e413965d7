-- The app's content database, built on first use by DataBaseHelper.
-- Every row here is sample data: the real texts are not part of these files.
CREATE TABLE Massages (id INTEGER PRIMARY KEY, message TEXT);
INSERT INTO Massages (message)
    WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 30)
    SELECT 'Sample message ' || i || '.' FROM n;

CREATE TABLE nodes (id INTEGER PRIMARY KEY, title TEXT, content TEXT, section TEXT);
INSERT INTO nodes (title, content, section)
    WITH s(section) AS (VALUES ('A'), ('B'), ('C'), ('D'), ('E'), ('F'), ('G')),
         n(i) AS (VALUES (1), (2))
    SELECT 'Sample topic ' || section || i, 'Sample text of topic ' || section || i || '.', section
    FROM s, n ORDER BY section, i;

CREATE TABLE s2 (_id INTEGER PRIMARY KEY, title TEXT, link TEXT);
INSERT INTO s2 (title, link) VALUES ('Sample talk 1', 'sample_talk_1'), ('Sample talk 2', 'sample_talk_2');

CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, link TEXT);
INSERT INTO video (title, link) VALUES ('Sample video 1', 'sample_video_1'), ('Sample video 2', 'sample_video_2');

CREATE TABLE video2 (_id INTEGER PRIMARY KEY, title TEXT, link TEXT);
INSERT INTO video2 (title, link) VALUES ('Sample video 3', 'sample_video_3'), ('Sample video 4', 'sample_video_4');

-- Columns as game reads them: the question, three answers, the right answer's number (1 to 3).
CREATE TABLE quzia (question TEXT, answer1 TEXT, answer2 TEXT, answer3 TEXT, correct INTEGER);
INSERT INTO quzia
    WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 99)
    SELECT 'Sample question ' || i || '?', 'Sample answer 1', 'Sample answer 2', 'Sample answer 3', i % 3 + 1
    FROM n;

CREATE TABLE Degree (id INTEGER PRIMARY KEY, degree INTEGER);
