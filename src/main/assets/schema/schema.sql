CREATE TABLE [score_save]([matchUUID] TEXT,[pos] INT default -1, [score_a] TEXT,[score_b] TEXT);
CREATE TABLE [search_list] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT,[title] TEXT);
CREATE TABLE [tag_list] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT,[name] TEXT,[code] TEXT,[index] INT default -1);
