package com.telrobex.langya.user.profile;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.SystemAvatar;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.repository.UserRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Profile screen state. Each action publishes its result to a Plot, and all network and decode
 * work runs on the Schedulers.io() scheduler.
 */
public class ProfileCondition extends Condition {

  private UserRepository userRepository = new UserRepository();

  public final Plot<List<SystemAvatar>> avatarsPlot = new Plot<>();
  public final Plot<User> userPlot = new Plot<>();

  public ProfileCondition(@NonNull Application application) {
    super(application);
  }

  public void loadSystemAvatars() {
    Observable<List<SystemAvatar>> avatars = userRepository.getSystemAvatars()
        .subscribeOn(Schedulers.io());
    // The avatar list and the user result go to separate plots, so loading avatars never shows up
    // as a user update.
    avatarsPlot.subscribeSingle(avatars);
  }

  /**
   * Re-encodes the picked image as JPEG at quality 100 and uploads it as a Base64 string. The
   * image is sampled down by powers of two so that its longer side stays near the screen's.
   */
  public void uploadAvatar(final File file) {
    Observable<User> user = Observable.just(file).flatMap(new Function<File, ObservableSource<User>>() {
      @Override
      public ObservableSource<User> apply(File file) throws Exception {
        // Wrapping the decode in flatMap keeps it off the calling thread. If the file cannot be
        // decoded, bitmap is null and the NPE reaches userPlot as an error.
        Bitmap bitmap = ImageCompressor.decodeForScreen(file.getPath());

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // Flag 0 is Base64.DEFAULT, which inserts line breaks in the output.
        return userRepository.updateAvatar(Base64.encodeToString(imageBytes, 0));
      }
    }).subscribeOn(Schedulers.io());
    // Avatar and nickname updates share userPlot, so observers see whichever User the server
    // returns last.
    userPlot.subscribeSingle(user);
  }

  public void updateNickname(String nickname) {
    Observable<User> user = userRepository.changeNickName(nickname)
        .subscribeOn(Schedulers.io());
    userPlot.subscribeSingle(user);
  }
}
