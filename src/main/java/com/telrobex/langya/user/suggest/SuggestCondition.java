/*
 * View model that turns picked image files into uploaded URLs, sends feedback along with them, and
 * loads a list of user types. uploadImages re-encodes each file as JPEG, Base64-encodes it,
 * uploads it through the repository, and joins the returned URLs with commas into one string, or
 * emits "" when there are no images. Both submit methods chain that string into a repository call,
 * run the chain on the io scheduler, and return a new Plot that has subscribed to it for the
 * caller to observe. loadTypes posts the call value to typeCall and the id/name pairs to typeList.
 */
package com.telrobex.langya.user.suggest;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.telrobex.langya.user.model.Types;
import com.telrobex.langya.user.model.Upload;
import com.telrobex.langya.user.repository.UserRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

public class SuggestCondition extends Condition {

    /**
     * Each view model instance creates its own repository.
     */
    protected final UserRepository repository = new UserRepository();

    /**
     * Pairs of (id as a string, name), filled by loadTypes.
     */
    public final Plot<List<Pair<String, String>>> typeList = new Plot<>();
    /**
     * Uses postValue in loadTypes because the mapping runs on a background thread.
     */
    public final MutableLiveData<String> typeCall = new MutableLiveData<>();

    public SuggestCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * For two files whose uploads return "a" and "b", it emits "a,b"; flatMap lets uploads finish
     * in any order, so the URL order follows completion, not the input order.
     */
    private Observable<String> uploadImages(Collection<File> images) {
        if (null != images && !images.isEmpty()) {
            return Observable.fromIterable(images)
                .flatMap(new Function<File, ObservableSource<Upload>>() {
                    @Override
                    public ObservableSource<Upload> apply(File image) throws Exception {
                        // Default options decode the image at full size.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(image.getPath(), options);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 100 re-encodes at the highest JPEG setting, whatever the
                        // original format was.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] data = baos.toByteArray();
                        baos.close();
                        // Base64.DEFAULT wraps the output with line breaks.
                        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
                        return repository.uploadBase64Image(base64);
                    }
                })
                .map(new Function<Upload, String>() {
                    @Override
                    public String apply(Upload upload) throws Exception {
                        return upload.url;
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> uploads) throws Exception {
                        // Joins the URLs with a comma before every entry but the first; one URL
                        // gives just that URL.
                        StringBuilder urls = new StringBuilder();
                        for (int i = 0; i < uploads.size(); ++i) {
                            if (i != 0) {
                                urls.append(",");
                            }
                            urls.append(uploads.get(i));
                        }
                        return Observable.just(urls.toString());
                    }
                });
        }

        // Null or empty input skips the uploads and emits an empty string, so the submit call
        // still runs.
        return Observable.just("");
    }

    public Plot<String> submitFeedback(final String content, final String mobile, final String type,
        Collection<File> images) {
        Plot<String> plot = new Plot<>();
        // If any upload fails, the error ends the chain and the feedback call is never made.
        Observable<String> observable = uploadImages(images)
            .flatMap(new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(@NonNull String urls) throws Exception {
                    // urls is either "" or the comma-joined list from uploadImages.
                    return repository.submitFeedback(content, mobile, type, urls);
                }
            })
            .subscribeOn(Schedulers.io());
        // subscribeOn above puts the decoding, encoding and uploads on the io scheduler instead of
        // the caller's thread.
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Same chain as submitFeedback, but with no type argument and ending in submitSuggestion.
     */
    public Plot<String> submitFeedbackWithoutContact(final String content, final String mobile,
        Collection<File> images) {
        Plot<String> plot = new Plot<>();
        Observable<String> observable = uploadImages(images)
            .flatMap(new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(@NonNull String urls) throws Exception {
                    return repository.submitSuggestion(content, mobile, urls);
                }
            })
            .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * The results arrive later through typeCall and typeList; nothing is returned.
     */
    public void loadTypes() {
        Observable<List<Pair<String, String>>> observable = repository.getUserTypes()
            .map(new Function<Types, List<Pair<String, String>>>() {
                @Override
                public List<Pair<String, String>> apply(@NonNull Types types) throws Exception {
                    // typeCall is posted inside the mapping, before typeList receives the list.
                    typeCall.postValue(types.call);
                    List<Pair<String, String>> pairs = new ArrayList<>();
                    for (Types.Meta meta : types.list) {
                        // Each numeric id is turned into a string so that it matches the picker's
                        // pair type.
                        pairs.add(new Pair<>(String.valueOf(meta.id), meta.name));
                    }
                    return pairs;
                }
            })
            .subscribeOn(Schedulers.io());
        typeList.subscribeSingle(observable);
    }

}
