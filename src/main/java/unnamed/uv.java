/*
 * A BroadcastReceiver for the language-details broadcast. It reads the result extras that earlier
 * receivers filled in and answers with their supported-language list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import java.util.List;

/** Answers with the supported languages of the language-details broadcast's result extras. */
public final class uv extends BroadcastReceiver {
  public final gm result;

  public uv(int kind, gm result) {
    this.result = result;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // false asks for no new bundle, so when no extras were set this is null and the answer falls
    // back to the shared empty list.
    Bundle extras = getResultExtras(false);
    List<String> languages =
        extras != null ? extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES) : null;
    result.d(languages != null ? languages : ra.h);
  }
}
