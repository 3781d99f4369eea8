/*
 * Builds the settings screen where one text-recognition language is picked from Chinese, Japanese,
 * Korean, Latin and Auto. A inflates the layout, checks that every row, radio button and title
 * exists, and stores the rows and buttons in the binding field. L must run after that: it reads
 * the saved language from AppPreferences, shows it through setSelectedLanguage, and gives each row
 * a click listener carrying an index from 0 to 4. In this file, only setSelectedLanguage changes
 * which radio button is checked, and it always leaves exactly one checked.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.support.AppLog;
import core.AppPreferences;
import databinding.AutoDeleteFragmentBinding;
import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.NoTouchRadioButton;

public final class TextRecognitionFragment extends i2.f {
    /**
     * Set by A once every required view is found and null before that, so L and
     * setSelectedLanguage must not run until A has returned a view.
     */
    public AutoDeleteFragmentBinding binding;

    /**
     * This sheet's own view binding (text_recognition_fragment): a row and a radio button per
     * language, and the row that turns recognition off ("Auto"). It keeps the name under which the
     * code below refers to it.
     */
    public static final class AutoDeleteFragmentBinding implements androidx.viewbinding.ViewBinding {
        /**
         * Inflated layout root; getRoot returns it, and it is the same object A returns.
         */
        public final FrameLayout root;
        /**
         * Clickable rows, one per choice; L attaches the listeners to these rows, not to the radio
         * buttons.
         */
        public final ConstraintLayout languageChinese;
        public final ConstraintLayout languageAuto;
        public final ConstraintLayout languageJapanese;
        public final ConstraintLayout languageKorean;
        public final ConstraintLayout languageLatin;
        /**
         * Radio buttons inside the rows; in this file only setSelectedLanguage changes their
         * checked state.
         */
        public final NoTouchRadioButton languageChineseButton;
        public final NoTouchRadioButton languageAutoButton;
        public final NoTouchRadioButton languageJapaneseButton;
        public final NoTouchRadioButton languageKoreanButton;
        public final NoTouchRadioButton languageLatinButton;

        /**
         * Stores each view as given, with no null checks of its own; A passes only views it has
         * already found to be non-null.
         */
        public AutoDeleteFragmentBinding(FrameLayout root, ConstraintLayout languageChinese, ConstraintLayout languageAuto,
                ConstraintLayout languageJapanese, ConstraintLayout languageKorean, ConstraintLayout languageLatin,
                NoTouchRadioButton languageChineseButton, NoTouchRadioButton languageAutoButton,
                NoTouchRadioButton languageJapaneseButton, NoTouchRadioButton languageKoreanButton,
                NoTouchRadioButton languageLatinButton) {
            this.root = root;
            this.languageChinese = languageChinese;
            this.languageAuto = languageAuto;
            this.languageJapanese = languageJapanese;
            this.languageKorean = languageKorean;
            this.languageLatin = languageLatin;
            this.languageChineseButton = languageChineseButton;
            this.languageAutoButton = languageAutoButton;
            this.languageJapaneseButton = languageJapaneseButton;
            this.languageKoreanButton = languageKoreanButton;
            this.languageLatinButton = languageLatinButton;
        }

        @Override
        public FrameLayout getRoot() {
            return root;
        }
    }

    /**
     * Inflates text_recognition_fragment without attaching it to container, then looks up fifteen
     * child views in a fixed order: five rows, five radio buttons and five titles. All must be
     * present. When one is missing, the search stops there and the method throws, so a layout
     * lacking any of them fails at once rather than later in L.
     */
    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, inflate returns the layout's own root rather than container, so
        // the FrameLayout casts below require that root to be a FrameLayout.
        View view = inflater.inflate(R.layout.text_recognition_fragment, container, false);

        // id is assigned before each lookup and never after a failed one, so when the nesting
        // falls through it still holds the ID of the first missing view.
        int id;
        ConstraintLayout languageChinese;
        ConstraintLayout languageAuto;
        ConstraintLayout languageJapanese;
        ConstraintLayout languageKorean;
        ConstraintLayout languageLatin;
        id = R.id.languageChinese;
        // findChildViewById searches the inflated tree for the ID and returns null when it is
        // absent, which is what each nested check below tests.
        languageChinese = ViewBindings.findChildViewById(view, id);
        if (languageChinese != null) {
            id = R.id.languageAuto;
            languageAuto = ViewBindings.findChildViewById(view, id);
            if (languageAuto != null) {
                id = R.id.languageJapanese;
                languageJapanese = ViewBindings.findChildViewById(view, id);
                if (languageJapanese != null) {
                    id = R.id.languageKorean;
                    languageKorean = ViewBindings.findChildViewById(view, id);
                    if (languageKorean != null) {
                        id = R.id.languageLatin;
                        languageLatin = ViewBindings.findChildViewById(view, id);
                        if (languageLatin != null) {
                            NoTouchRadioButton languageChineseButton;
                            NoTouchRadioButton languageAutoButton;
                            NoTouchRadioButton languageJapaneseButton;
                            NoTouchRadioButton languageKoreanButton;
                            NoTouchRadioButton languageLatinButton;
                            // The titles are required just like the other views, but they are not
                            // passed into the binding; only their presence is checked.
                            MaterialTextView languageChineseTitle;
                            MaterialTextView languageAutoTitle;
                            MaterialTextView languageJapaneseTitle;
                            MaterialTextView languageKoreanTitle;
                            MaterialTextView languageLatinTitle;
                            FrameLayout root;
                            id = R.id.languageChineseButton;
                            languageChineseButton = ViewBindings.findChildViewById(view, id);
                            if (languageChineseButton != null) {
                                id = R.id.languageAutoButton;
                                languageAutoButton = ViewBindings.findChildViewById(view, id);
                                if (languageAutoButton != null) {
                                    id = R.id.languageJapaneseButton;
                                    languageJapaneseButton = ViewBindings.findChildViewById(view, id);
                                    if (languageJapaneseButton != null) {
                                        id = R.id.languageKoreanButton;
                                        languageKoreanButton = ViewBindings.findChildViewById(view, id);
                                        if (languageKoreanButton != null) {
                                            id = R.id.languageLatinButton;
                                            languageLatinButton = ViewBindings.findChildViewById(view, id);
                                            if (languageLatinButton != null) {
                                                id = R.id.languageChineseTitle;
                                                languageChineseTitle = ViewBindings.findChildViewById(view, id);
                                                if (languageChineseTitle != null) {
                                                    id = R.id.languageAutoTitle;
                                                    languageAutoTitle = ViewBindings.findChildViewById(view, id);
                                                    if (languageAutoTitle != null) {
                                                        id = R.id.languageJapaneseTitle;
                                                        languageJapaneseTitle = ViewBindings.findChildViewById(view, id);
                                                        if (languageJapaneseTitle != null) {
                                                            id = R.id.languageKoreanTitle;
                                                            languageKoreanTitle = ViewBindings.findChildViewById(view, id);
                                                            if (languageKoreanTitle != null) {
                                                                id = R.id.languageLatinTitle;
                                                                languageLatinTitle = ViewBindings.findChildViewById(view, id);
                                                                if (languageLatinTitle != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // of those views, only the rows and buttons are
                                                                    // kept.
                                                                    binding = new AutoDeleteFragmentBinding((FrameLayout) view,
                                                                            languageChinese,
                                                                            languageAuto,
                                                                            languageJapanese,
                                                                            languageKorean,
                                                                            languageLatin,
                                                                            languageChineseButton,
                                                                            languageAutoButton,
                                                                            languageJapaneseButton,
                                                                            languageKoreanButton,
                                                                            languageLatinButton);
                                                                    // root is the same object as binding.root, so the
                                                                    // caller and the binding share one view tree.
                                                                    root = (FrameLayout) view;
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if languageChinese and languageAuto exist but languageJapanese does not, id
        // is R.id.languageJapanese when the ifs fall through, so the message names that resource
        // rather than a later missing one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Reads the saved language, logs it, checks the matching radio button, and then attaches a
     * click listener to each of the five rows. Because it reads binding throughout, A must have
     * built the binding first.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        // Must be non-null, because both the concat in the log line and the string switch in
        // setSelectedLanguage throw NullPointerException on null.
        String selectedLanguage = AppPreferences.getSelectedLanguage();
        AppLog.info("TextRecognitionFragment", "onViewCreated, selected=".concat(selectedLanguage), null);
        // Runs before any listener is attached, so the initial checked state comes only from the
        // stored preference.
        setSelectedLanguage(selectedLanguage);
        AutoDeleteFragmentBinding binding1 = binding;
        // Each listener gets the view, this fragment and a fixed index: Chinese 0, Japanese 1,
        // Korean 2, Latin 3, Auto 4. This order differs from the field order in the binding, where
        // Auto is second, so the mapping from index to row is defined only by these five calls.
        binding1.languageChinese.setOnClickListener(new TextRecognitionClickListener(view, this, 0));

        AutoDeleteFragmentBinding binding2 = binding;
        binding2.languageJapanese.setOnClickListener(new TextRecognitionClickListener(view, this, 1));

        AutoDeleteFragmentBinding binding3 = binding;
        binding3.languageKorean.setOnClickListener(new TextRecognitionClickListener(view, this, 2));

        AutoDeleteFragmentBinding binding4 = binding;
        binding4.languageLatin.setOnClickListener(new TextRecognitionClickListener(view, this, 3));

        AutoDeleteFragmentBinding binding5 = binding;
        // Auto gets the last index, 4, even though its row comes second in the binding.
        binding5.languageAuto.setOnClickListener(new TextRecognitionClickListener(view, this, 4));
    }

    /**
     * Checks exactly one of the five radio buttons and unchecks the other four, so any previous
     * selection is cleared in the same call. Matching is exact and case-sensitive on "korean",
     * "japanese", "latin" and "chinese"; every other non-null value selects the Auto button.
     */
    public final void setSelectedLanguage(String language) {
        NoTouchRadioButton button;
        // A switch on a String throws NullPointerException when language is null, before any
        // button is changed.
        switch (language) {
            // Korean: languageKoreanButton is the only button left checked.
            case "korean": {
                AutoDeleteFragmentBinding binding = this.binding;
                button = binding.languageChineseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageJapaneseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageKoreanButton;
                button.setChecked(true);
                binding = this.binding;
                button = binding.languageLatinButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageAutoButton;
                button.setChecked(false);
                // Each case returns directly, so no case falls through into the next.
                return;
            }
            case "japanese": {
                AutoDeleteFragmentBinding binding = this.binding;
                button = binding.languageChineseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageJapaneseButton;
                button.setChecked(true);
                binding = this.binding;
                button = binding.languageKoreanButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageLatinButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageAutoButton;
                button.setChecked(false);
                return;
            }
            case "latin": {
                AutoDeleteFragmentBinding binding = this.binding;
                button = binding.languageChineseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageJapaneseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageKoreanButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageLatinButton;
                button.setChecked(true);
                binding = this.binding;
                button = binding.languageAutoButton;
                button.setChecked(false);
                return;
            }
            case "chinese": {
                AutoDeleteFragmentBinding binding = this.binding;
                button = binding.languageChineseButton;
                button.setChecked(true);
                binding = this.binding;
                button = binding.languageJapaneseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageKoreanButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageLatinButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageAutoButton;
                button.setChecked(false);
                return;
            }
            // Any unlisted value ends here, for example "Latin" with a capital letter, and checks
            // Auto, so an unrecognised stored preference still shows exactly one selection.
            default: {
                AutoDeleteFragmentBinding binding = this.binding;
                button = binding.languageChineseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageJapaneseButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageKoreanButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageLatinButton;
                button.setChecked(false);
                binding = this.binding;
                button = binding.languageAutoButton;
                button.setChecked(true);
                return;
            }
        }
    }
}
