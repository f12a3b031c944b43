/*
 * Holds home-screen state for observers. loadModules asks MainRepository for the module configs
 * for this device and turns each config code into a Module through a per-code cache. It then
 * publishes the resulting list, in server order, through modulesPlot. A module is created once per
 * code and reused on later loads, with only its config replaced. topState tracks whether the
 * screen is at the top and notifies observers only when that value changes.
 */
package com.telrobex.langya.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.course.repository.CourseRepository;
import com.telrobex.information.model.Column;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.information.repository.InformationRepository2;
import com.telrobex.langya.main.home.CourseModule;
import com.telrobex.langya.main.home.HotTopicModule;
import com.telrobex.langya.main.home.LoopingBannerModule;
import com.telrobex.langya.main.home.NewsFlashModule;
import com.telrobex.langya.main.home.ShortcutsModule;
import com.telrobex.langya.main.home.ShortcutsModule2;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.langya.util.Logger2;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.configable.Module;
import com.telrobex.platform.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class HomeCondition extends Condition {
    private final CourseRepository courseRepository = new CourseRepository();
    private final InformationRepository2 informationRepository = new InformationRepository2();
    private final MainRepository homeRepository = new MainRepository();
    private final InformationRepository newsRepository = new InformationRepository();

    public final Plot<List<Module>> modulesPlot = new Plot<>();
    public final Plot<List<Column>> columnsPlot = new Plot<>();

    /**
     * Stays null until the first setOnTop call; setOnTop treats null as false.
     */
    private final MutableLiveData<Boolean> topState = new MutableLiveData<>();
    /**
     * Maps a code to its module and is never cleared, so each code keeps the same instance across
     * loads. Unknown codes are not stored and go through createModule again on every load.
     */
    private final Map<String, Module> moduleCache = new HashMap<>();

    public HomeCondition(@NonNull Application application) {
        super(application);
    }

    public void release() {
    }

    @Nullable
    private Module createModule(String moduleCode) {
        // Guards the switch, since switching on a null String throws NullPointerException; null
        // and empty codes fall through to return null.
        if (!TextUtils.isEmpty(moduleCode)) {
            switch (moduleCode) {
                case "home_banner1":
                    return new LoopingBannerModule(homeRepository);

                case "home_functions1":
                    return new ShortcutsModule(homeRepository);

                case "home_functions2":
                   return new ShortcutsModule2(homeRepository);

                case "home_kuaixun":
                    return new NewsFlashModule(newsRepository);

                case "home_courses":
                    return new CourseModule(courseRepository);

                case "home_hot_topic":
                    return new HotTopicModule(informationRepository);
            }
        }
        // Codes with no case end here as null, and loadModules leaves them out of the list.
        return null;
    }

    @Nullable
    private Module getModule(String code) {
        Module module = moduleCache.get(code);
        if (module == null) {
            module = createModule(code);
            if (module != null) {
                moduleCache.put(code, module);
            }
        }
        return module;
    }

    private void loadColumns(String user) {
        Observable<List<Column>> observable = informationRepository.queryColumns(user, 1, 10).subscribeOn(Schedulers.io());
        columnsPlot.subscribeSingle(observable);
    }

    public void observeTopState(LifecycleOwner owner, Observer<Boolean> observer) {
        topState.observe(owner, observer);
    }

    public void loadModules() {
        Logger2.logMessage("-----loadModules-----------");
        // Modules keep the server's order; each reused instance gets the new config through
        // setConfig on every load.
        modulesPlot.subscribeSingle(homeRepository
                .getModules(DeviceUtils.getDeviceInfo(getApplication()))
                .map(new Function<List<Module.Config>, List<Module>>() {
                    @Override
                    public List<Module> apply(List<Module.Config> configs) throws Exception {
                        List<Module> list = new ArrayList<>();
                        for (Module.Config config : configs) {
                            Module module = getModule(config.code);
                            if (module != null) {
                                module.setConfig(config);
                                list.add(module);
                            }
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io()));
    }

    public void setOnTop(boolean top) {
        Boolean button = topState.getValue();
        // When top is false and nothing was stored yet, null counts as false, so no value is set
        // and observers are not called. Because LiveData.setValue must run on the main thread,
        // setOnTop must be called there as well.
        if (top != (button != null ? button : false)) {
            topState.setValue(top);
        }
    }
}
