/*
 * Shows a remote control for the selected device in a ViewPager. In portrait the pager loops
 * endlessly between a main page and a numbers page; in landscape it holds one main page with a
 * numbers overlay. onCreate reads the openInNumbers extra set by createIntent, picks the page
 * count from the orientation and starts the pager on the matching page. The inner adapter reads
 * that same flag when it builds fragments. The fragments move between pages by calling the
 * activity as a PageNavigator, and keyPressed sends a view's tag as a key to the device's remote
 * control.
 */
package gr.dorvovik.cosmotetv.companion.ui.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.rd.PageIndicatorView;

import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.extensions.ContextUtilsKt;
import gr.dorvovik.cosmotetv.companion.models.UpnpDevice;
import gr.dorvovik.cosmotetv.companion.ui.dialog.ConfirmDialogFragment;
import gr.dorvovik.cosmotetv.smartremote.R;

public class RemoteControlActivity extends BaseActivity implements ConfirmDialogFragment.ConfirmDialogListener, PageNavigator {
  /**
   * Read from the intent in onCreate. It decides the starting page in portrait, the page set again
   * in onRestoreInstanceState, and whether the landscape overlay opens with the numbers shown.
   */
  private boolean openInNumbers = false;
  /**
   * Kept so that nextPage, previousPage and onRestoreInstanceState can move the pager; it is set
   * in onCreate, so those calls need onCreate to have run.
   */
  private ViewPager pager;

  /**
   * The extra key written here must match the one read in onCreate.
   */
  public static Intent createIntent(Context context, boolean openInNumber) {
    Intent intent = new Intent(context, RemoteControlActivity.class);
    intent.putExtra("openInNumbers", openInNumber);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().show();

    Configuration configuration = this.getResources().getConfiguration();

    // Set up the ViewPager with the sections adapter.
    ViewPager viewPager;
    RemotePagerAdapter pagerAdapter;
    PageIndicatorView pageIndicatorView = findViewById(R.id.container_indicator);
    int pageCount;

    // Portrait passes 4 to the adapter as the modulus for its endless range, while the indicator
    // shows only the 2 logical pages; landscape has a single page and no paging.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      pageCount = 4;
      pageIndicatorView.setCount(2);
    } else {
      pageCount = 1;
      pageIndicatorView.setCount(1);
    }
    pageIndicatorView.setSelection(0);


    // Missing extras leave openInNumbers false, so the pager opens on the main page.
    Bundle args = getIntent().getExtras();
    if (args != null) {
      openInNumbers = args.getBoolean("openInNumbers", false);
    }


    // The adapter is created after openInNumbers is read, because getItem passes that flag to each
    // MainFragment.
    pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(), pageCount);
    viewPager = findViewById(R.id.container);
    this.pager = viewPager;
    viewPager.setAdapter(pagerAdapter);

    if (pageCount != 1) {
      // start in the middle of the endless pager: even positions show the main page, odd ones the numbers
      int startingPosition = openInNumbers ? Integer.MAX_VALUE / 2 : Integer.MAX_VALUE / 2 - 1;
      // Integer.MAX_VALUE / 2 is 1073741823, which is odd and so a numbers page; one less is
      // 1073741822, which is even and so the main page. Either start leaves about a billion
      // positions of swiping room in each direction.
      viewPager.setCurrentItem(startingPosition);
      pageIndicatorView.setSelection(startingPosition % 2);
    }

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

      @Override
      public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position parity matches the page kind, so modulo 2 maps any pager position to one of the
        // indicator's two dots.
        pageIndicatorView.setSelection(position % 2);
      }
    });

    // With no selected device a confirm dialog reports that a device must be added first; the
    // isFinishing check keeps it from being shown while the activity is closing.
    if (getSelectedDevice() == null && !isFinishing()) {
      ConfirmDialogFragment.show(getClass().getSimpleName(), this.getSupportFragmentManager(),
              getApplication().getResources().getString(R.string.gen_error),
              getApplication().getResources().getString(R.string.gen_error_add_device_first),
              getApplication().getResources().getString(R.string.gen_error_confirm),
              getApplication().getResources().getString(R.string.gen_error_cancel),
              0, 0, 1);
    }

  }

  /**
   * Runs after onCreate when the activity is recreated, so pager and openInNumbers are already
   * set. In portrait it moves the pager back to the start page chosen by the intent flag, not to
   * the page shown before, and syncs the indicator. Landscape keeps its single page.
   */
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    PageIndicatorView pageIndicatorView = findViewById(R.id.container_indicator);
    if (ContextUtilsKt.isPortrait(this)) {
      if (openInNumbers) {
        pager.setCurrentItem(Integer.MAX_VALUE / 2);
        pageIndicatorView.setSelection(1);
      } else {
        pager.setCurrentItem(Integer.MAX_VALUE / 2 - 1);
        pageIndicatorView.setSelection(0);
      }
    }
  }

  @Override public final boolean hasSearchMenu() {
    return true;
  }

  @Override public final boolean hasRemoteControlMenu() {
    return false;
  }

  @Override public final int getLayoutResId() {
    return R.layout.activity_remote_control;
  }

  /**
   * Sends the view's tag, as text, as a key press to the selected device. Vibration depends only
   * on checkDeviceReady, so it also happens when the tag is null or the device is not paired or
   * online and nothing is sent.
   */
  public void keyPressed(View view) {
    Object tag = view.getTag();

    UpnpDevice device = this.getSelectedDevice();
    if (checkDeviceReady(device)) {
      vibrateFeedback();
      if (tag != null && device.isPaired() && device.isOnline()) {
        device.getDeviceRemoteControl().remoteKeyPressed(tag.toString(), getDefaultUpnpCallback());
      }
    }
  }

  @Override
  public final void nextPage() {
    // Smooth-scrolls one position forward; in the endless portrait range this lands on the other
    // kind of page.
    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
  }

  @Override
  public final void previousPage() {
    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
  }

  /**
   * Main remote page. In portrait its numbers toggle moves the pager on to the numbers page. In
   * landscape, where it is the only page, the same toggle shows or hides a numbers pad over a blur
   * view instead.
   */
  public static final class MainFragment extends Fragment {
    private TextView numberOne, numberTwo, numberThree, numberFour, numberFive, numberSix, numberSeven, numberEight, numberNine, numberZero, okButton;
    private View rootView;
    /**
     * The hosting activity, set in onAttach.
     */
    PageNavigator navigator;

    ViewGroup numbersContainer;
    RealtimeBlurView blurView;
    ImageView toggleButton;
    public MainFragment() {
    }

    /**
     * The flag is stored in the arguments so it survives when the fragment manager recreates the
     * fragment.
     */
    public static MainFragment newInstance(boolean openInNumbersIfLandscape) {
      MainFragment fragment = new MainFragment();
      Bundle args = new Bundle();
      args.putBoolean("openNumbersIfLandscape", openInNumbersIfLandscape);
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_remote_main, container, false);

      Configuration config = getResources().getConfiguration();

      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        TextView numberToggle = rootView.findViewById(R.id.main_numbers_toggle);
        numberToggle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            navigator.nextPage();
          }
        });
      } else {//landscape
        Bundle args = this.getArguments();
        boolean openNumbersIfLandscape = args.getBoolean("openNumbersIfLandscape", false);

        blurView = rootView.findViewById(R.id.blurView);
        // The lambdas read numbersContainer and toggleButton when clicked, so assigning those
        // fields after this listener is set is fine.
        blurView.setOnClickListener(view -> {
          numbersContainer.setVisibility(View.GONE);
          blurView.setVisibility(View.GONE);
          toggleButton.setImageResource(R.drawable.ic_123_);
        });


        numbersContainer = rootView.findViewById(R.id.main_land_numbers_container);
        toggleButton = rootView.findViewById(R.id.main_numbers_toggle);
        toggleButton.setOnClickListener(view -> {
          // GONE means the pad is hidden, so a tap opens it. Any other visibility hides both the
          // pad and the blur and restores the ic_123_ icon.
          if (numbersContainer.getVisibility() == View.GONE) {
            showNumbers();
          } else {
            numbersContainer.setVisibility(View.GONE);
            blurView.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.ic_123_);
          }
        });

        numberOne = rootView.findViewById(R.id.remote_number_one);
        // Uniform auto-size lets each key's label scale to fit its button.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberOne, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberTwo = rootView.findViewById(R.id.remote_number_two);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberTwo, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberThree = rootView.findViewById(R.id.remote_number_three);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberThree, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberFour = rootView.findViewById(R.id.remote_number_four);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberFour, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberFive = rootView.findViewById(R.id.remote_number_five);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberFive, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberSix = rootView.findViewById(R.id.remote_number_six);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberSix, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberSeven = rootView.findViewById(R.id.remote_number_seven);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberSeven, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberEight = rootView.findViewById(R.id.remote_number_eight);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberEight, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberNine = rootView.findViewById(R.id.remote_number_nine);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberNine, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberZero = rootView.findViewById(R.id.remote_number_zero);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberZero, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        okButton = rootView.findViewById(R.id.remote_numbers_ok);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(okButton, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // Runs after all views are found, because showNumbers touches numbersContainer, blurView
        // and toggleButton.
        if (openNumbersIfLandscape) {
           showNumbers();
        }
      }


      return rootView;
    }

   /**
    * Works only after the landscape branch of onCreateView has found these views; in portrait they
    * stay null.
    */
   final void showNumbers(){
      numbersContainer.setVisibility(View.VISIBLE);
      blurView.setVisibility(View.VISIBLE);
      toggleButton.setImageResource(R.drawable.ic_close);
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      // If the host does not implement PageNavigator the cast throws, the exception is swallowed
      // and navigator stays null.
      try {
        navigator = (PageNavigator) context;
      } catch (Exception e) {
      }
    }
  }

  /**
   * Numbers page, which the adapter builds only in portrait; its toggle takes the pager back to
   * the main page. Its views are looked up only in portrait.
   */
  public static final class NumbersFragment extends Fragment {
    private TextView numberOne, numberTwo, numberThree, numberFour, numberFive, numberSix, numberSeven, numberEight, numberNine, numberZero, okButton, recButton;
    private View rootView;
    PageNavigator navigator;
    
    private ImageView toggleButton;

    public NumbersFragment() {
    }

    public static NumbersFragment newInstance() {
      return new NumbersFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_numbers, container, false);
      toggleButton = rootView.findViewById(R.id.main_toggle);

      Configuration config = getResources().getConfiguration();

      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        toggleButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            navigator.previousPage();
          }
        });

        numberOne = rootView.findViewById(R.id.remote_number_one);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberOne, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberTwo = rootView.findViewById(R.id.remote_number_two);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberTwo, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberThree = rootView.findViewById(R.id.remote_number_three);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberThree, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberFour = rootView.findViewById(R.id.remote_number_four);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberFour, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberFive = rootView.findViewById(R.id.remote_number_five);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberFive, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberSix = rootView.findViewById(R.id.remote_number_six);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberSix, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberSeven = rootView.findViewById(R.id.remote_number_seven);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberSeven, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberEight = rootView.findViewById(R.id.remote_number_eight);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberEight, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberNine = rootView.findViewById(R.id.remote_number_nine);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberNine, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        numberZero = rootView.findViewById(R.id.remote_number_zero);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(numberZero, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        okButton = rootView.findViewById(R.id.remote_numbers_ok);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(okButton, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        recButton = rootView.findViewById(R.id.remote_numbers_rec);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(recButton, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
      }
      return rootView;
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      try {
        navigator = (PageNavigator) context;
      } catch (Exception e) {
      }
    }
  }


  /**
   * Inner rather than static, so getItem can read the activity's openInNumbers. In portrait
   * getCount reports Integer.MAX_VALUE so the pager never reaches an end, and the page kind
   * follows position parity.
   */
  final class RemotePagerAdapter extends FragmentStatePagerAdapter {
    int pageCount;

    RemotePagerAdapter(FragmentManager fm, int pageCount) {
      super(fm);
      this.pageCount = pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
      // ViewPager positions are not negative, so position % 2 is 0 or 1 and the default branch is
      // not reached.
      switch (position % 2) {
        case 0:
          return MainFragment.newInstance(openInNumbers);
        case 1:
          return NumbersFragment.newInstance();
        default:
          return null;
      }
    }

    @Override
    public final int getCount() {
      return pageCount == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      // The base class receives the position modulo pageCount, so its saved fragments sit at
      // indexes 0 to 3 instead of near Integer.MAX_VALUE. With ViewPager's default of one
      // offscreen page on each side, three adjacent positions exist at once, and modulo 4 gives
      // them distinct slots. Because 4 is even, getItem still sees the right parity: 1073741823 %
      // 4 is 3, a numbers page. In landscape every position maps to 0.
      return super.instantiateItem(container, position % pageCount);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
      // Must use the same modulus as instantiateItem, so the slot cleared is the one that was
      // filled.
      super.destroyItem(container, position % pageCount, object);
    }
  }
}
