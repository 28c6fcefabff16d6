CREATE TABLE IF NOT EXISTS `repair_admin` (
  `id` varchar(64) NOT NULL COMMENT '主键id',
  `account` varchar(64) NOT NULL COMMENT '账号',
  `password` varchar(255) NOT NULL COMMENT '密码(BCrypt散列)',
  `username` varchar(64) DEFAULT NULL COMMENT '用户名',
  `statu` int NOT NULL DEFAULT 0 COMMENT '状态：0正常，1冻结',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP COMMENT '创建时间',
  PRIMARY KEY (`id`),
  UNIQUE KEY `repair_admin.account_un` (`account`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='管理员';

CREATE TABLE IF NOT EXISTS `system_user` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(64) DEFAULT NULL COMMENT '姓名',
  `phone` varchar(32) DEFAULT NULL COMMENT '手机号',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='系统用户表';

CREATE TABLE IF NOT EXISTS `smart_apply` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(128) DEFAULT NULL COMMENT '应用名称',
  `url` varchar(512) DEFAULT NULL COMMENT '应用地址',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='应用管理';

CREATE TABLE IF NOT EXISTS `smart_identity` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(64) DEFAULT NULL COMMENT '身份名称',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='身份';

INSERT IGNORE INTO `smart_identity` (`id`, `name`) VALUES (1, '家长'), (2, '学生'), (3, '教师');

CREATE TABLE IF NOT EXISTS `smart_department` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(128) DEFAULT NULL COMMENT '部门名称',
  `parent_id` int NOT NULL DEFAULT 0 COMMENT '上级部门id，顶级为0',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='部门';

CREATE TABLE IF NOT EXISTS `smart_user` (
  `id` int NOT NULL AUTO_INCREMENT,
  `real_name` varchar(64) DEFAULT NULL COMMENT '姓名',
  `sex` int DEFAULT NULL COMMENT '性别：0女，1男',
  `identity_id` int DEFAULT NULL COMMENT '身份id',
  `department_id` int DEFAULT NULL COMMENT '部门id',
  `card_no` varchar(64) DEFAULT NULL COMMENT '身份证号或学号',
  `phone` varchar(32) DEFAULT NULL COMMENT '手机号',
  `grade_id` int DEFAULT NULL COMMENT '年级id',
  `class_id` int DEFAULT NULL COMMENT '班级id',
  `parent_id` int DEFAULT NULL COMMENT '家长用户id',
  `is_cancel` int NOT NULL DEFAULT 0 COMMENT '注销状态：0未注销，1已注销',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='用户表';

CREATE TABLE IF NOT EXISTS `smart_school` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(128) DEFAULT NULL COMMENT '学校名称',
  `address` varchar(255) DEFAULT NULL COMMENT '地址',
  `phone` varchar(32) DEFAULT NULL COMMENT '联系电话',
  `create_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='学校基本信息';

CREATE TABLE IF NOT EXISTS `smart_grade` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(64) DEFAULT NULL COMMENT '年级名称',
  `grade_no` int DEFAULT NULL COMMENT '年级序号',
  `bs_grade_no` varchar(64) DEFAULT NULL COMMENT '百胜年级编号',
  `grade_uid` varchar(64) DEFAULT NULL COMMENT '希沃年级uid',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='年级表';

CREATE TABLE IF NOT EXISTS `smart_class` (
  `id` int NOT NULL AUTO_INCREMENT,
  `grade_id` int DEFAULT NULL COMMENT '年级id',
  `name` varchar(64) DEFAULT NULL COMMENT '班级名称',
  `class_no` int DEFAULT NULL COMMENT '班级序号',
  `bs_class_no` varchar(64) DEFAULT NULL COMMENT '百胜班级编号',
  `class_uid` varchar(64) DEFAULT NULL COMMENT '希沃班级uid',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='班级';

CREATE TABLE IF NOT EXISTS `smart_attendance` (
  `id` int NOT NULL AUTO_INCREMENT,
  `user_id` int DEFAULT NULL COMMENT '用户id',
  `attend_date` date DEFAULT NULL COMMENT '考勤日期',
  `attend_type` int DEFAULT NULL COMMENT '考勤类型',
  `status` int DEFAULT NULL COMMENT '考勤状态',
  `remark` varchar(255) DEFAULT NULL COMMENT '备注',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='考勤';

CREATE TABLE IF NOT EXISTS `smart_score` (
  `id` int NOT NULL AUTO_INCREMENT,
  `user_id` int DEFAULT NULL COMMENT '学生id',
  `card_no` varchar(64) DEFAULT NULL COMMENT '学号',
  `semester` varchar(64) DEFAULT NULL COMMENT '学期',
  `grade` varchar(64) DEFAULT NULL COMMENT '年级',
  `school_class` varchar(64) DEFAULT NULL COMMENT '班级',
  `subject_id` int DEFAULT NULL COMMENT '学科id',
  `exam_type` int DEFAULT NULL COMMENT '考试类型',
  `score` double DEFAULT NULL COMMENT '成绩',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='成绩';

CREATE TABLE IF NOT EXISTS `smart_screenshot` (
  `id` int NOT NULL AUTO_INCREMENT,
  `screenshot_num` int DEFAULT NULL COMMENT '截屏次数',
  `trigger` int DEFAULT NULL COMMENT '触发惩罚',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='截屏风控规则';

CREATE TABLE IF NOT EXISTS `smart_screenshot_record` (
  `id` int NOT NULL AUTO_INCREMENT,
  `user_id` int DEFAULT NULL COMMENT '用户id',
  `is_freeze` int NOT NULL DEFAULT 0 COMMENT '是否已冻结：0否，1是',
  `create_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='截屏记录';

CREATE TABLE IF NOT EXISTS `smart_freeze_record` (
  `id` int NOT NULL AUTO_INCREMENT,
  `user_id` int DEFAULT NULL COMMENT '用户id',
  `freeze_type` int DEFAULT NULL COMMENT '冻结方式：0永久，1指定时间',
  `deadline` datetime DEFAULT NULL COMMENT '冻结截止时间',
  `reason` varchar(255) DEFAULT NULL COMMENT '冻结原因',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='冻结记录';

CREATE TABLE IF NOT EXISTS `smart_author_group` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(128) DEFAULT NULL COMMENT '权限组名称',
  `remark` varchar(255) DEFAULT NULL COMMENT '备注',
  `deleted` int NOT NULL DEFAULT 0 COMMENT '是否删除',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='权限组';

CREATE TABLE IF NOT EXISTS `smart_authority` (
  `id` int NOT NULL AUTO_INCREMENT,
  `group_id` int DEFAULT NULL COMMENT '权限组id',
  `user_id` int DEFAULT NULL COMMENT '用户id',
  `department_view` varchar(512) DEFAULT NULL COMMENT '可查看的部门id',
  `department_manage` varchar(512) DEFAULT NULL COMMENT '可管理的部门id',
  `deleted` int NOT NULL DEFAULT 0 COMMENT '是否删除',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='权限';

CREATE TABLE IF NOT EXISTS `smart_data_class` (
  `ds_cls_id` int NOT NULL AUTO_INCREMENT,
  `ds_cls_name` varchar(128) DEFAULT NULL COMMENT '数据源类别名称',
  `ds_cls_driver` varchar(255) DEFAULT NULL COMMENT '数据源驱动',
  `ds_cls_create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `ds_cls_update_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3) ON UPDATE CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`ds_cls_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='数据源类别';

CREATE TABLE IF NOT EXISTS `smart_data_source` (
  `ds_id` int NOT NULL AUTO_INCREMENT,
  `ds_cls_id` int DEFAULT NULL COMMENT '数据源类别id',
  `ds_name` varchar(128) DEFAULT NULL COMMENT '数据源名称',
  `ds_url` varchar(512) DEFAULT NULL COMMENT '连接地址',
  `ds_user` varchar(128) DEFAULT NULL COMMENT '用户',
  `ds_password` varchar(255) DEFAULT NULL COMMENT '密码',
  `ds_status` int DEFAULT NULL COMMENT '连接状态',
  `ds_descrition` varchar(512) DEFAULT NULL COMMENT '描述',
  `ds_create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `ds_update_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3) ON UPDATE CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`ds_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='数据源配置表';

CREATE TABLE IF NOT EXISTS `smart_data_source_log` (
  `log_id` int NOT NULL AUTO_INCREMENT,
  `log_action_name` varchar(128) DEFAULT NULL COMMENT '操作名称',
  `log_action_host` varchar(64) DEFAULT NULL COMMENT '操作主机ip',
  `log_action_people` varchar(64) DEFAULT NULL COMMENT '操作人',
  `log_action_module` varchar(128) DEFAULT NULL COMMENT '操作模块',
  `log_action_business` varchar(128) DEFAULT NULL COMMENT '业务名称',
  `log_action_remote` varchar(64) DEFAULT NULL COMMENT '操作人ip',
  `log_action_class` varchar(32) DEFAULT NULL COMMENT '操作类型',
  `log_action_status` int DEFAULT NULL COMMENT '操作状态：1成功，0失败',
  `log_action_create_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`log_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='数据源日志表';

CREATE TABLE IF NOT EXISTS `smart_data_task` (
  `tk_id` int NOT NULL AUTO_INCREMENT,
  `tk_name` varchar(128) DEFAULT NULL COMMENT '任务名称',
  `tk_dt_id` int DEFAULT NULL COMMENT '部门id',
  `tk_ds_id_source` int DEFAULT NULL COMMENT '源数据源id',
  `tk_sync_policy` int DEFAULT NULL COMMENT '同步策略',
  `tk_exchange_type` int DEFAULT NULL COMMENT '交换方式',
  `tk_sql` text COMMENT '源数据查询sql',
  `tk_ds_id_destination` int DEFAULT NULL COMMENT '目的数据源id',
  `tk_dest_table` varchar(128) DEFAULT NULL COMMENT '目的表',
  `tk_exchange_server` varchar(128) DEFAULT NULL,
  `tk_exchange_server_id` int DEFAULT NULL,
  `tk_opt_cfg_auto_manual` int DEFAULT NULL,
  `tk_opt_cfg_rs_num` int DEFAULT NULL,
  `tk_opt_cfg_threads_num` int DEFAULT NULL,
  `tk_rs_incorrect_data` int DEFAULT NULL,
  `tk_ds_source_charset` varchar(32) DEFAULT NULL,
  `tk_ds_destination_charset` varchar(32) DEFAULT NULL,
  `tk_col_relationship` text COMMENT '字段对应关系json',
  `tk_cron` varchar(64) DEFAULT NULL,
  `tk_manual_or_auto` int DEFAULT NULL,
  `tk_exe_type` int DEFAULT NULL,
  `tk_repet_time` int DEFAULT NULL,
  `tk_activation` int NOT NULL DEFAULT 0,
  `tk_descrition` varchar(512) DEFAULT NULL,
  `tk_deleted` int NOT NULL DEFAULT 0,
  `tk_next_exe_time` datetime DEFAULT NULL,
  `tk_swapped_primary_keys` longtext COMMENT '已交换的主键json',
  `tk_create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `tk_update_time` datetime(3) DEFAULT CURRENT_TIMESTAMP(3) ON UPDATE CURRENT_TIMESTAMP(3),
  PRIMARY KEY (`tk_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='数据交换任务表';

CREATE TABLE IF NOT EXISTS `smart_data_task_err` (
  `e_id` int NOT NULL AUTO_INCREMENT,
  `e_task_id` int DEFAULT NULL COMMENT '出错的任务id',
  `e_msg` text COMMENT '错误文本',
  `e_num` int NOT NULL DEFAULT 1 COMMENT '发生错误次数',
  `e_date_time` varchar(32) DEFAULT NULL COMMENT '发生错误时间',
  `e_create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`e_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='数据源任务错误表';

CREATE TABLE IF NOT EXISTS `smart_visitor` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='访客表';

CREATE TABLE IF NOT EXISTS `smart_evaluate_teacher` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='教评_老师项目内容表';

CREATE TABLE IF NOT EXISTS `smart_evaluate_tdetail` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='教评_老师项目细节内容表';

CREATE TABLE IF NOT EXISTS `smart_score_manage` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='教评_打分表';
