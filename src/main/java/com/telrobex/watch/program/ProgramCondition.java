/*
 * Fetches programs through ProgramRepository, flattens the living, preview and roll lists into one
 * list, and publishes it through programsData for observers. appendPrograms marks the first item
 * of each non-empty group with isTop so a list view can show a group header. loadPrograms runs the
 * fetch and the mapping on the io scheduler.
 */
package com.telrobex.watch.program;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.watch.repository.ProgramRepository;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.watch.model.Program;
import com.telrobex.watch.model.Programs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class ProgramCondition extends Condition {

    private final ProgramRepository repository = new ProgramRepository();
    public final Plot<List<Program>> programsData = new Plot<>();

    public ProgramCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets isTop on the first element of appendings itself rather than on a copy. A null or empty
     * group adds nothing and marks nothing.
     */
    protected void appendPrograms(List<Program> programs, List<Program> appendings) {
        if (appendings == null || appendings.isEmpty()) {
            return;
        }
        appendings.get(0).isTop = true;
        programs.addAll(appendings);
    }

    public void loadPrograms() {

        Observable<List<Program>> observable = repository.fetchPrograms().map(new Function<Programs, List<Program>>() {

            @Override
            public List<Program> apply(Programs programs) throws Exception {

                ArrayList<Program> data = new ArrayList<>();

                // The group order here sets the display order. For example, 2 living, no preview
                // and 3 roll programs give 5 items, with isTop at index 0 and index 2.
                appendPrograms(data, programs.livingList);
                appendPrograms(data, programs.preList);
                appendPrograms(data, programs.rollList);

                return data;
            }

        }).subscribeOn(Schedulers.io());

        programsData.subscribeSingle(observable);
    }
}
