/*
 * Connects Android's SpeechRecognizer to a method channel named "speech" and to an event stream.
 * Calls arrive in i(n1, gm) and are dispatched on call.i; each answer goes through gm, with d for
 * success and a for an error code and message. One recognition session is tracked through
 * recognizer, the listening and recognizing flags, the session language and a pending stop result,
 * and every status or result event is posted to mainHandler before delivery. onAttachedToEngine
 * must run first to set context, and an attached activity is needed for permission requests.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionPart;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SpeechRecognitionPlugin implements se, hm, j0, so, StreamHandler {

  private static final String METHOD_CHANNEL = "speech";
  /**
   * b() recognizes permission results by this code and routes them to pendingPermissionResult.
   */
  private static final int RECORD_AUDIO_REQUEST_CODE = 7011;
  /**
   * A z0 task is posted to mainHandler this long after each accepted stop request.
   */
  private static final long STOP_TIMEOUT_MS = 4_000L;

  public va channel;
  public va eventChannel;
  /**
   * Event sink set by onListen and cleared by onCancel.
   */
  public ua events;
  /**
   * Executor handed to the model-download and recognition-support callbacks.
   */
  public final ov executor = new ov(this);

  public Context context;
  public Activity activity;
  /**
   * At most one permission request is outstanding; b() completes and clears it.
   */
  public gm pendingPermissionResult;
  /**
   * Once set, getPermissionStatus no longer reports notDetermined for an ungranted permission.
   */
  public boolean permissionRequested;

  public SpeechRecognizer recognizer;
  public String language;
  /**
   * True only while startListening is being called; recognizing takes over once it returns.
   */
  public boolean listening;
  public boolean recognizing;
  public gm pendingStopResult;
  public final fx mainHandler =
      new fx(
          new c1(5));

  @Override
  public final void onAttachedToEngine(re binding) {
    context = binding.a;
    // The method channel and the event channel are both built on binding.c, and this instance
    // handles both.
    channel = new va(binding.c, METHOD_CHANNEL);
    channel.b(this);
    eventChannel = new va(binding.c);
    eventChannel.c(this);
  }

  @Override
  public final void i(n1 call, gm result) {
    switch (call.i) {
      case "getPlatformVersion":
        result.d("Android " + Build.VERSION.RELEASE);
        break;
      case "requestPermissions": {
        if (activity == null) {
          result.a("activity_unavailable",
              "An attached Android Activity is required to request microphone permission.", null);
          break;
        }
        if (pendingPermissionResult != null) {
          result.a("permission_request_in_progress",
              "A microphone permission request is already in progress.", null);
          break;
        }
        // The system dialog is shown only when the status is notDetermined; otherwise the current
        // status is returned at once.
        String permission = getPermissionStatus();
        if (!"notDetermined".equals(permission)) {
          result.d(tl.A(
              new dn("microphone", permission),
              new dn("speechRecognition", "notRequired")));
          break;
        }
        // permissionRequested is set before asking, so a refusal is later reported as denied
        // instead of notDetermined.
        pendingPermissionResult = result;
        permissionRequested = true;
        activity.requestPermissions(
            new String[] { Manifest.permission.RECORD_AUDIO }, RECORD_AUDIO_REQUEST_CODE);
        break;
      }
      case "isAvailable":
      case "supportsOnDeviceRecognition": {
        String language = (String) call.y("language");
        // Both methods share one check; only supportsOnDeviceRecognition demands on-device
        // support.
        boolean onDevice = "supportsOnDeviceRecognition".equals(call.i);
        checkAvailability(language, result, onDevice);
        break;
      }
      case "getSupportedLanguages":
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(context)) {
          result.d(ra.h);
          break;
        }
        // API 33 and newer query the recognition service directly; older versions fall back to the
        // language-details broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          checkLanguageSupport(null, false, new pv(0, result, this));
        } else {
          querySupportedLanguages(result);
        }
        break;
      case "downloadModel": {
        String language = (String) call.y("language");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          result.a("unsupported",
              "Android model downloads require API 33 or newer.", null);
          break;
        }
        if (context == null) {
          result.a("unavailable", "The Android application context is unavailable.", null);
          break;
        }
        if (!SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
          result.a("unavailable",
              "On-device speech recognition is not available on this device.", null);
          break;
        }
        // The request uses the given language or the default locale tag, with partial results off
        // and offline preferred.
        Intent intent = createRecognizerIntent(
            language != null ? language : Locale.getDefault().toLanguageTag(),
            false, true, new ArrayList<>(), false);
        SpeechRecognizer downloadRecognizer;
        try {
          downloadRecognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
        } catch (RuntimeException e) {
          result.a("unavailable",
              e.getMessage() != null
                  ? e.getMessage()
                  : "Unable to create the on-device recognizer.", null);
          break;
        }
        try {
          // On API 34 and newer the recognizer and result are handed to tv, so this branch neither
          // destroys the recognizer nor answers here.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            kq setResult = new kq();
            downloadRecognizer.triggerModelDownload(intent, executor,
                new tv(setResult, this,
                    downloadRecognizer, result));
            break;
          }
          // On API 33 the download is only requested; the call is answered at once with a
          // scheduled status.
          downloadRecognizer.triggerModelDownload(intent);
          downloadRecognizer.destroy();
          sendStatus("model_download_scheduled");
          result.d(null);
        } catch (RuntimeException e) {
          downloadRecognizer.destroy();
          result.a("model_download_error",
              e.getMessage() != null
                  ? e.getMessage()
                  : "Unable to request the speech recognition model download.", null);
        }
        break;
      }
      case "startListening": {
        // A non-null recognizer also counts as running, so only one session can exist at a time.
        if (listening || recognizing || recognizer != null) {
          result.a("already_listening", "Speech recognition is already running.", null);
          break;
        }
        if (context == null) {
          result.a("unavailable", "The Android application context is unavailable.", null);
          break;
        }
        if (!"authorized".equals(getPermissionStatus())) {
          result.a("not_authorized", "Microphone permission has not been granted.", null);
          break;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
          result.a("unavailable", "Speech recognition is not available on this device.", null);
          break;
        }
        String language = (String) call.y("language");
        Boolean reportPartialResults = (Boolean) call.y("shouldReportPartialResults");
        List<String> contextualStrings = (List<String>) call.y("contextualStrings");
        // Boolean.TRUE.equals treats a missing or null argument as false.
        boolean requiresOnDevice =
            Boolean.TRUE.equals(call.y("requiresOnDeviceRecognition"));
        boolean addsPunctuation = Boolean.TRUE.equals(call.y("addsPunctuation"));
        // On-device recognition needs API 31 (S) or newer and device support.
        if (requiresOnDevice
            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || !SpeechRecognizer.isOnDeviceRecognitionAvailable(context))) {
          result.a(
              "unavailable",
              "On-device speech recognition is not available on this device.",
              null);
          break;
        }
        try {
          recognizer =
              requiresOnDevice
                  ? SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
                  : SpeechRecognizer.createSpeechRecognizer(context);
        } catch (RuntimeException e) {
          String message = e.getMessage();
          result.a(
              "unavailable",
              message != null ? message : "Unable to create the speech recognizer.",
              null);
          break;
        }
        // The stored language falls back to the locale tag for result events, but the intent below
        // gets the raw value, so a null language enables language detection on API 34 and newer.
        this.language =
            language != null ? language : Locale.getDefault().toLanguageTag();
        listening = true;
        // The sv listener receives this plugin and the punctuation flag for the session's
        // callbacks.
        recognizer.setRecognitionListener(new sv(this, addsPunctuation));
        sendStatus("starting");
        try {
          recognizer.startListening(
              createRecognizerIntent(
                  language,
                  !Boolean.FALSE.equals(reportPartialResults),
                  requiresOnDevice,
                  contextualStrings != null ? contextualStrings : Collections.emptyList(),
                  addsPunctuation));
          listening = false;
          recognizing = true;
          result.d(null);
        } catch (RuntimeException e) {
          listening = false;
          // destroyRecognizer resets every session flag, so a failed start leaves the plugin idle.
          destroyRecognizer(true);
          String message = e.getMessage();
          result.a(
              "recognition_error",
              message != null ? message : "Unable to start speech recognition.",
              null);
        }
        break;
      }
      case "stopListening": {
        // Stopping when nothing is running succeeds immediately without events.
        if (!recognizing && !listening) {
          result.d(null);
          break;
        }
        // A second stop while one is pending is rejected instead of replacing the stored result.
        if (pendingStopResult != null) {
          result.a("stop_in_progress", "A stop operation is already in progress.", null);
          break;
        }
        pendingStopResult = result;
        sendStatus("stopping");
        try {
          if (recognizer != null) {
            recognizer.stopListening();
          }
        } catch (RuntimeException e) {
          // If stopListening throws, the stop completes at once: recognizer cancelled, "stopped"
          // sent and the pending result answered.
          finishStop(true);
        }
        ((Handler) mainHandler.a()).postDelayed(
            new z0(7, this),
            STOP_TIMEOUT_MS);
        break;
      }
      case "cancelListening": {
        if (!recognizing && !listening) {
          result.d(null);
          break;
        }
        // A pending stop is failed with code "cancelled" before teardown, so the stop caller is
        // always answered.
        gm stopResult = pendingStopResult;
        if (stopResult != null) {
          stopResult.a("cancelled", "Speech recognition was cancelled.", null);
        }
        pendingStopResult = null;
        sendStatus("cancelling");
        // Statuses go out as "cancelling" then "cancelled" around the teardown.
        destroyRecognizer(true);
        sendStatus("cancelled");
        result.d(null);
        break;
      }
      default:
        result.b();
        break;
    }
  }

  @Override
  public final void onListen(Object arguments, ua sink) {
    events = sink;
  }

  @Override
  public final void onCancel(Object arguments) {
    events = null;
  }

  @Override
  public final void onDetachedFromEngine(re binding) {
    // Detaching drops any pending permission result without answering it and unregisters both
    // channel handlers.
    destroyRecognizer(true);
    pendingPermissionResult = null;
    eventChannel.c(null);
    channel.b(null);
    context = null;
  }

  @Override
  public final void onAttachedToActivity(k0 binding) {
    // The binding is cast to hy and this plugin is added to activityBinding.c; reattachment after
    // a configuration change does the same.
    hy activityBinding = (hy) binding;
    activity = activityBinding.a;
    activityBinding.c.add(this);
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    activity = null;
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(k0 binding) {
    hy activityBinding = (hy) binding;
    activity = activityBinding.a;
    activityBinding.c.add(this);
  }

  @Override
  public final void onDetachedFromActivity() {
    activity = null;
  }

  @Override
  public final boolean b(
      int requestCode, String[] permissions, int[] grantResults) {
    // Returns false when the code is not 7011 or nothing is pending, and true after answering.
    if (requestCode != RECORD_AUDIO_REQUEST_CODE) {
      return false;
    }
    gm result = pendingPermissionResult;
    if (result == null) {
      return false;
    }
    pendingPermissionResult = null;
    // grantResults is not read; the status is recomputed, so a refusal reads as denied because
    // permissionRequested is already true.
    result.d(tl.A(
        new dn("microphone", getPermissionStatus()),
        new dn("speechRecognition", "notRequired")));
    return true;
  }

  /**
   * Checks run in order: context, on-device support, general availability, then language. A null
   * language or an API level below 33 answers true without a language check; otherwise the answer
   * comes asynchronously through pv.
   */
  public final void checkAvailability(String language, gm result, boolean requiresOnDevice) {
    if (context == null) {
      result.d(Boolean.FALSE);
      return;
    }
    if (requiresOnDevice
        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || !SpeechRecognizer.isOnDeviceRecognitionAvailable(context))) {
      result.d(Boolean.FALSE);
      return;
    }
    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
      result.d(Boolean.FALSE);
      return;
    }
    if (language == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      result.d(Boolean.TRUE);
      return;
    }
    checkLanguageSupport(
        language,
        requiresOnDevice,
        new pv(result, this, language));
  }

  /**
   * Every path reports through callback: ta.h when there is no context or the recognizer cannot be
   * created, otherwise the rv handler given to checkRecognitionSupport. Callers reach this only on
   * API 33 or newer.
   */
  public final void checkLanguageSupport(
      String language, boolean requiresOnDevice, pg callback) {
    if (context == null) {
      callback.g(ta.h);
      return;
    }
    Intent intent =
        createRecognizerIntent(
            language, false, requiresOnDevice, Collections.emptyList(), false);
    SpeechRecognizer speechRecognizer;
    try {
      // The on-device recognizer is used only when requested and on API 31 or newer.
      speechRecognizer =
          requiresOnDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
              ? SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
              : SpeechRecognizer.createSpeechRecognizer(context);
    } catch (RuntimeException e) {
      callback.g(ta.h);
      return;
    }
    speechRecognizer.checkRecognitionSupport(intent, executor, new rv(this,
        requiresOnDevice, speechRecognizer, callback));
  }

  public final void querySupportedLanguages(gm result) {
    if (context == null) {
      result.d(ra.h);
      return;
    }
    // Uses the recognition service's own details intent when one exists, otherwise the generic
    // language-details action.
    Intent detailsRequest = RecognizerIntent.getVoiceDetailsIntent(context);
    if (detailsRequest == null) {
      detailsRequest = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
    }
    try {
      // The ordered broadcast starts with RESULT_OK and is delivered to uv on mainHandler; a
      // failure to send answers with ra.h.
      context.sendOrderedBroadcast(detailsRequest, null, new uv(0, result),
          (Handler) mainHandler.a(), Activity.RESULT_OK, null, null);
    } catch (RuntimeException e) {
      result.d(ra.h);
    }
  }

  public final void sendStatus(String status) {
    sendEvent(tl.A(new dn("type", "status"), new dn("status", status)));
  }

  /**
   * State is cleared before the old recognizer is touched, so flags are reset even if cancel or
   * destroy throws. With no recognizer, only the state reset happens.
   */
  public final void destroyRecognizer(boolean cancel) {
    SpeechRecognizer currentRecognizer = recognizer;
    recognizer = null;
    listening = false;
    recognizing = false;
    language = null;
    if (currentRecognizer == null) {
      return;
    }
    try {
      if (cancel) {
        currentRecognizer.cancel();
      }
    } catch (RuntimeException ignored) {
      // Ignored; the recognizer is destroyed below either way.
    }
    currentRecognizer.destroy();
  }

  /**
   * The pending result is taken and cleared first, so a call with no stop pending only tears down
   * and sends "stopped".
   */
  public final void finishStop(boolean cancel) {
    gm result = pendingStopResult;
    pendingStopResult = null;
    destroyRecognizer(cancel);
    sendStatus("stopped");
    if (result != null) {
      result.d(null);
    }
  }

  /**
   * Turns a recognizer bundle into a result event. The first alternative becomes text, or an empty
   * string when there are none. Example: alternatives ["hello world", "hello word"] give text
   * "hello world" with both listed. The intent asks for at most 5 alternatives.
   */
  public static final void sendResults(
      SpeechRecognitionPlugin plugin, Bundle bundle, boolean isFinal, boolean addsPunctuation) {
    ArrayList<String> alternatives = bundle != null
            ? bundle.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION)
            : null;
    if (alternatives == null) {
      alternatives = new ArrayList<>();
    }
    String text = alternatives.isEmpty() ? null : alternatives.get(0);
    if (text == null) {
      text = "";
    }
    ra emptyList = ra.h;
    dn[] pairs = {
        new dn("type", "result"),
        new dn("text", text),
        new dn("isFinal", isFinal),
        new dn("alternatives", alternatives),
        new dn("transcriptions", emptyList),
        new dn("language", plugin.language),
        new dn("source", "android_speech_recognizer")
    };
    Map<Object, Object> result = tl.A(pairs);
    // RecognitionPart exists from UPSIDE_DOWN_CAKE on.
    if (addsPunctuation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      addPunctuationResults(result, bundle, emptyList);
    }
    plugin.sendEvent(result);
  }

  /**
   * Adds per-part detail when the bundle has RecognitionPart entries; with none, output is left
   * unchanged. Each part's formatted text is used, falling back to its raw text, and each location
   * is the running sum of earlier lengths.
   */
  private static void addPunctuationResults(Map<Object, Object> output, Bundle bundle, ra emptyList) {
    List parts = null;
    if (bundle != null) {
      ArrayList recognitionParts = l0.i(
          bundle, RecognitionPart.class);
      if (recognitionParts != null) {
        parts = a5.F(recognitionParts);
      }
    }
    if (parts == null) {
      parts = emptyList;
    }
    if (parts.isEmpty()) {
      return;
    }
    List<Map<String, Object>> segments = new ArrayList<>(parts.size());
    // Example: parts "Hello" and " world." get ranges (0, 5) and (5, 7).
    int location = 0;
    for (Object item : parts) {
      RecognitionPart part = (RecognitionPart) item;
      String substring = part.getFormattedText();
      if (substring == null) {
        substring = "";
      }
      if (substring.length() == 0) {
        substring = part.getRawText();
        if (substring == null) {
          substring = "";
        }
      }
      Map<String, Object> segment = tl.A(
              new dn("substring", substring),
              new dn(
                  "substringRange",
                  tl.A(
                      new dn("location", location),
                      new dn("length", substring.length()))),
              new dn(
                  "timestamp",
                  part.getTimestampMillis() / 1000.0),
              new dn("duration", 0.0),
              new dn(
                  "confidence",
                  switch (part.getConfidenceLevel()) {
                    case 5 -> 0.9;
                    case 4 -> 0.75;
                    case 3 -> 0.5;
                    case 2 -> 0.25;
                    case 1 -> 0.1;
                    default -> 0.0;
                  }),
              new dn("alternativeSubstrings", emptyList));
      location += substring.length();
      segments.add(segment);
    }
    // A non-empty text from the alternatives is kept; otherwise text is replaced by a5.C over the
    // parts with qv.
    String text = (String) output.get("text");
    output.put(
        "text",
        text.length() > 0
            ? text
            : a5.C(parts, "", null, null, new qv(), 30));
    // The resulting transcription is stored under both transcriptions (through r8.m) and
    // bestTranscription.
    Map<String, Object> transcription = tl.A(
            new dn("formattedString", output.get("text")),
            new dn("segments", segments));
    output.put("transcriptions", r8.m(transcription));
    output.put("bestTranscription", transcription);
  }

  /**
   * Posting to mainHandler delivers events on that handler's thread, even when called from
   * executor callbacks.
   */
  public final void sendEvent(Map map) {
    ((Handler) mainHandler.a()).post(new xi(2, this, map));
  }

  /**
   * notDetermined needs an attached activity, no rationale to show and no earlier request from
   * this instance; any other ungranted case is denied. Without a context the status is unknown.
   */
  public final String getPermissionStatus() {
    if (context == null) {
      return "unknown";
    }
    if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED) {
      return "authorized";
    }
    if (activity != null
        && !activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        && !permissionRequested) {
      return "notDetermined";
    }
    return "denied";
  }

  public static final String mapErrorCode(SpeechRecognitionPlugin plugin, int errorCode) {
    // Network errors and network timeouts share one code, as do server errors and disconnections.
    return switch (errorCode) {
      case SpeechRecognizer.ERROR_AUDIO -> "audio_error";
      case SpeechRecognizer.ERROR_CLIENT -> "client_error";
      case SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT ->
          "network_error";
      case SpeechRecognizer.ERROR_NO_MATCH -> "no_match";
      case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "not_authorized";
      case SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "speech_timeout";
      case SpeechRecognizer.ERROR_SERVER, SpeechRecognizer.ERROR_SERVER_DISCONNECTED ->
          "server_error";
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "already_listening";
      case SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> "too_many_requests";
      case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> "invalid_locale";
      case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> "unavailable";
      default -> "recognition_error";
    };
  }

  public static String errorMessage(int errorCode) {
    return switch (errorCode) {
      case SpeechRecognizer.ERROR_NO_MATCH -> "No speech was recognized.";
      case SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input was detected.";
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Speech recognition is already running.";
      case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED ->
          "The requested language is not supported.";
      case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE ->
          "The requested language is currently unavailable.";
      case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ->
          "Microphone permission has not been granted.";
      // Example: ERROR_AUDIO (3) has no text of its own and gives "Android speech recognition
      // failed (error 3).".
      default -> "Android speech recognition failed (error " + errorCode + ").";
    };
  }

  /**
   * Builds a free-form recognition intent asking for up to five results, with offline preference
   * following requiresOnDevice. API 33 and newer add biasing strings when any are given and
   * quality formatting for punctuation; API 34 and newer always request word timing and
   * confidence. contextualStrings must be non-null on API 33 and newer because isEmpty is called
   * on it.
   */
  public static Intent createRecognizerIntent(
      String language,
      boolean reportPartialResults,
      boolean requiresOnDevice,
      List<String> contextualStrings,
      boolean addsPunctuation) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    intent.putExtra(
        RecognizerIntent.EXTRA_PARTIAL_RESULTS, reportPartialResults);
    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
    intent.putExtra(
        RecognizerIntent.EXTRA_PREFER_OFFLINE, requiresOnDevice);
    // With a null language no language extra is sent; on API 34 and newer detection and switching
    // are enabled instead.
    if (language != null) {
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (!contextualStrings.isEmpty()) {
        intent.putStringArrayListExtra(
            RecognizerIntent.EXTRA_BIASING_STRINGS,
            new ArrayList<>(contextualStrings));
      }
      if (addsPunctuation) {
        intent.putExtra(
            "android.speech.extra.ENABLE_FORMATTING",
            "quality");
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      intent.putExtra("android.speech.extra.REQUEST_WORD_TIMING", true);
      intent.putExtra("android.speech.extra.REQUEST_WORD_CONFIDENCE", true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && language == null) {
      intent.putExtra(
          "android.speech.extra.ENABLE_LANGUAGE_DETECTION", true);
      intent.putExtra(
          "android.speech.extra.ENABLE_LANGUAGE_SWITCH", true);
    }
    return intent;
  }
}
