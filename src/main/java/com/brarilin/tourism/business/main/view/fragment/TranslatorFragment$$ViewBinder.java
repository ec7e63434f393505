/*
 * Connects a TranslatorFragment to its inflated layout. It looks up each view by id in source,
 * stores the typed views in the fragment's public fields, and sends clicks on seven views to the
 * fragment's single onClick(View). bind builds an InnerUnbinder whose constructor does all of this
 * at once. unbind on the returned object reverses it by nulling the fields and removing the click
 * listeners. Each description string passed to the finder names the field, the method, or both,
 * that the view is bound for.
 */
package com.brarilin.tourism.business.main.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class TranslatorFragment$$ViewBinder<T extends TranslatorFragment> implements Binder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens inside the InnerUnbinder constructor, so by the time bind returns,
        // every fragment field listed below has been assigned.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus each view that got a click listener, so unbind can detach those
     * listeners. The immediate, voice, picture, words and guide-tap views have no field on the
     * fragment, so this object is the only place they are kept.
     */
    protected static class InnerUnbinder<T extends TranslatorFragment> implements Unbinder {
        public T target;

        public View mainFgBateARlSelectLanView;
        public View translatorArtificialView;
        public View translatorImmediateView;
        public View voiceView;
        public View pictureView;
        public View wordsView;
        public View newUserGuideClickView;

        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // These four views are display-only: they go straight into fragment fields and get no
            // listener.
            target.mMainFgBateAIvSrcLanIcon = finder.findRequiredViewAsType(source, R.id.main_fg_bate_a_iv_src_lan_icon, "field 'mMainFgBateAIvSrcLanIcon'", ImageView.class);
            target.mMainFgBateATvSrcLan = finder.findRequiredViewAsType(source, R.id.main_fg_bate_a_tv_src_lan, "field 'mMainFgBateATvSrcLan'", TextView.class);
            target.mMainFgBateATvTarLan = finder.findRequiredViewAsType(source, R.id.main_fg_bate_a_tv_tar_lan, "field 'mMainFgBateATvTarLan'", TextView.class);
            target.mMainFgBateAIvTarLanIcon = finder.findRequiredViewAsType(source, R.id.main_fg_bate_a_iv_tar_lan_icon, "field 'mMainFgBateAIvTarLanIcon'", ImageView.class);

            // The select-language row is both a field and a click target. The same view is cast
            // into the fragment field, kept in mainFgBateARlSelectLanView for unbind, and given a
            // listener that forwards to target.onClick. The fragment tells the views apart by
            // getId().
            View mainFgBateARlSelectLanClickView = finder.findRequiredView(source, R.id.main_fg_bate_a_rl_select_lan, "field 'mMainFgBateARlSelectLan' and method 'onClick'");
            finder.findRequiredView(mainFgBateARlSelectLanClickView, R.id.main_fg_bate_a_rl_select_lan, "field 'mMainFgBateARlSelectLan'");
            target.mMainFgBateARlSelectLan = (RelativeLayout) mainFgBateARlSelectLanClickView;
            mainFgBateARlSelectLanView = mainFgBateARlSelectLanClickView;
            mainFgBateARlSelectLanClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            // vLine is bound as a plain View. The fragment uses its visibility as the open or
            // closed state of the artificial tool panel.
            target.mMainTranslatorArtificialTool = finder.findRequiredViewAsType(source, R.id.layout_translator_artificial_tool, "field 'mMainTranslatorArtificialTool'", LinearLayout.class);
            target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");

            View layoutTranslatorArtificialClickView = finder.findRequiredView(source, R.id.layout_translator_artificial, "field 'mTranslatorArtificial' and method 'onClick'");
            finder.findRequiredView(layoutTranslatorArtificialClickView, R.id.layout_translator_artificial, "field 'mTranslatorArtificial'");
            target.mTranslatorArtificial = (LinearLayout) layoutTranslatorArtificialClickView;
            translatorArtificialView = layoutTranslatorArtificialClickView;
            layoutTranslatorArtificialClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });


            target.mNewMainFgRlNewUserGuide = finder.findRequiredViewAsType(source, R.id.main_translator_fg_rl_new_user_guide, "field 'mNewMainFgRlNewUserGuide'", RelativeLayout.class);
            target.mNewMainFgIvNewUserGuide = finder.findRequiredViewAsType(source, R.id.main_translator_fg_iv_new_user_guide, "field 'mNewMainFgIvNewUserGuide'", ImageView.class);


            // From here on the views are click-only. They are not stored on the fragment, only in
            // this unbinder, and each forwards to the same onClick.
            View layoutTranslatorImmediateClickView = finder.findRequiredView(source, R.id.layout_translator_immediate, "method 'onClick'");
            translatorImmediateView = layoutTranslatorImmediateClickView;
            layoutTranslatorImmediateClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });


            View tvMainTranslatorVoiceClickView = finder.findRequiredView(source, R.id.tv_main_translator_voice, "method 'onClick'");
            voiceView = tvMainTranslatorVoiceClickView;
            tvMainTranslatorVoiceClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });


            View tvMainTranslatorPictureClickView = finder.findRequiredView(source, R.id.tv_main_translator_picture, "method 'onClick'");
            pictureView = tvMainTranslatorPictureClickView;
            tvMainTranslatorPictureClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            View tvMainTranslatorWordsClickView = finder.findRequiredView(source, R.id.tv_main_translator_words, "method 'onClick'");
            wordsView = tvMainTranslatorWordsClickView;
            tvMainTranslatorWordsClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            View mainTranslatorFgVNewUserGuideClickClickView = finder.findRequiredView(source, R.id.main_translator_fg_v_new_user_guide_click, "method 'onClick'");
            newUserGuideClickView = mainTranslatorFgVNewUserGuideClickClickView;
            mainTranslatorFgVNewUserGuideClickClickView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // target doubles as the bound flag. It becomes null only at the end of a completed
            // unbind, so a second call throws IllegalStateException.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mMainFgBateAIvSrcLanIcon = null;
            target.mMainFgBateATvSrcLan = null;
            target.mMainFgBateATvTarLan = null;
            target.mMainFgBateAIvTarLanIcon = null;
            target.mMainFgBateARlSelectLan = null;

            target.mMainTranslatorArtificialTool = null;
            target.vLine = null;
            target.mTranslatorArtificial = null;

            target.mNewMainFgRlNewUserGuide = null;
            target.mNewMainFgIvNewUserGuide = null;


            // Listeners are removed before the references are dropped. Each anonymous ClickAction
            // captures the final target, so a listener left on a view would keep the fragment
            // reachable from that view.
            mainFgBateARlSelectLanView.setOnClickListener(null);
            mainFgBateARlSelectLanView = null;

            translatorArtificialView.setOnClickListener(null);
            translatorArtificialView = null;

            translatorImmediateView.setOnClickListener(null);
            translatorImmediateView = null;

            voiceView.setOnClickListener(null);
            voiceView = null;

            pictureView.setOnClickListener(null);
            pictureView = null;

            wordsView.setOnClickListener(null);
            wordsView = null;

            newUserGuideClickView.setOnClickListener(null);
            newUserGuideClickView = null;

            this.target = null;
        }
    }
}
