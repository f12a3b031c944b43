/*
 * Room queries for the missing-tracker table: an insert that overwrites on conflict, a paged read,
 * and a delete that matches event code, type code and report time together.
 */
package com.telrobex.statistics.tracker_database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrobex.statistics.tracker_database.table.MissingTrackerEntity;

import java.util.List;

/**
 * Data Access Objects 数据操作对象
 */
@Dao
public interface MissingTrackerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MissingTrackerEntity mtEntity);


    /**
     * Arguments are bound by name, so LIMIT takes limit and OFFSET takes offset whatever the
     * parameter order.
     */
    @Query("SELECT * FROM missing_tracker_entity LIMIT :limit OFFSET :offset")
    List<MissingTrackerEntity> getPage(int offset, int limit);

    @Query("DELETE FROM missing_tracker_entity " +
            "WHERE behaviorEventCode = :behaviorEventCode " +
            "AND behaviorTypeCode = :behaviorTypeCode " +
            "AND reportTime = :reportTime")
    void deleteByCodesAndTime(String behaviorEventCode, String behaviorTypeCode, String reportTime);
}
