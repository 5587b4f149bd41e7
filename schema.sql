-- The tables and view that Authentication's SQL reads, in PostgreSQL.
create table PUB_T_PERSON (N_ID bigint primary key, VC_ID varchar(50), VC_NUMBER varchar(50), VC_NAME varchar(100),
    VC_MAIL$NAME varchar(100), VC_PWD varchar(100), VC_ORG$ID varchar(50));
create table PUB_T_ORG$MAN (N_ID bigint primary key, VC_ID varchar(50), VC_NAME varchar(100), VC_PAR$ORGID varchar(50),
    VC_FLAG varchar(10));
create view PUB_V_ORG$DEP as select * from PUB_T_ORG$MAN;
create table SYS_T_ROLE (N_ID bigint primary key, VC_ID varchar(50), VC_ROLE$NAME varchar(100), VC_FLAG varchar(50));
create table SYS_T_USER$ROLE (VC_USER$ID varchar(50), VC_ROLE$ID varchar(50));
create table Emp (emp_code bigint primary key, username varchar(50), password varchar(200), dep_code bigint,
    roleId bigint, level int);
create table Dep (dep_code bigint primary key, dep_name varchar(100), parent_code bigint, dep_leader bigint);
create table Role (id bigint primary key, name varchar(100), upRole bigint);
create table Level (id int primary key, name varchar(100), number int);
