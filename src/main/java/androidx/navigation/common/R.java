package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int action = 0x7f030002;

    public static final int argType = 0x7f03003d;

    public static final int destination = 0x7f030137;

    public static final int enterAnim = 0x7f03016d;

    public static final int exitAnim = 0x7f030177;

    public static final int launchSingleTop = 0x7f03020e;

    public static final int mimeType = 0x7f030297;

    public static final int nullable = 0x7f0302cd;

    public static final int popEnterAnim = 0x7f0302fa;

    public static final int popExitAnim = 0x7f0302fb;

    public static final int popUpTo = 0x7f0302fc;

    public static final int popUpToInclusive = 0x7f0302fd;

    public static final int popUpToSaveState = 0x7f0302fe;

    public static final int restoreState = 0x7f03032a;

    public static final int route = 0x7f030330;

    public static final int startDestination = 0x7f03036f;

    public static final int uri = 0x7f030422;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] NavAction = {
      16842960	/* attr.id */, 0x7f030137, 0x7f03016d, 0x7f030177, 0x7f03020e, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd, 0x7f0302fe, 
      0x7f03032a
    };

    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int[] NavArgument = {
      16842755	/* attr.name */, 16843245	/* attr.defaultValue */, 0x7f03003d, 0x7f0302cd
    };

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = {
      16844014	/* attr.autoVerify */, 0x7f030002, 0x7f030297, 0x7f030422
    };

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = {
      0x7f03036f
    };

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = {
      16842753	/* attr.label */, 16842960	/* attr.id */, 0x7f030330
    };

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;

    private styleable() {
    }
  }
}
