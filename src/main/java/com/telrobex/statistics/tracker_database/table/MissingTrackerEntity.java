package com.telrobex.statistics.tracker_database.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The index covers the three columns that the DAO's delete filters on together.
 */
@Entity(
        tableName = "missing_tracker_entity",
        indices = {@Index(value = {"behaviorEventCode", "behaviorTypeCode", "reportTime"})}
)
public class MissingTrackerEntity implements Serializable {

    /**
     * 为实体类的唯一标识(主键) ,自动生成注解 `@PrimaryKey(autoGenerate = true)
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * 行为事件编码
     */
    public String behaviorEventCode;

    /**
     * 行为类型编码
     */
    public String behaviorTypeCode;

    /**
     * 上报时间
     */
    public String reportTime;

    /**
     * Json格式数据
     */
    public String jsonData;
}
