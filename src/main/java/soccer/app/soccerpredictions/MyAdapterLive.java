/*
 * Feeds a RecyclerView with match rows built from CompetitionDataLive items. Each row shows the
 * country flag, competition, teams, kick-off date and time, prediction and odds, plus a state area
 * driven by the game timer text. The host hands over the full list with setCompetitionDataList.
 * setFilter swaps the shown list for a copy of a subset and flushFilter brings the full list back;
 * getItemCount and onBindViewHolder both read only the shown list. Binding runs in two passes over
 * one holder: the timer string picks which of timer, result, live scores and blinking marker are
 * visible, then the prediction string, tested against the two parsed scores once the timer reads
 * FT or HT, picks a correct, wrong or grey icon. Row taps, long presses and star taps are passed,
 * with the holder's adapter position, to listeners the host sets.
 */
package soccer.app.soccerpredictions;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * Adapter whose holders are made by view type in onCreateViewHolder and filled in
 * onBindViewHolder. Holders are recycled, so everything a row shows comes from its list entry at
 * bind time. Any view a bind path leaves untouched keeps whatever the previous row put there.
 */
public class MyAdapterLive extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * View type codes compared in onCreateViewHolder; any other code makes it throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * The context is kept for Glide flag loads and ad setup. The inflater made from it here is
     * reused for every holder, so it is built once per adapter rather than once per row.
     */
    public MyAdapterLive(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * Callbacks set by the host. The row click is null-checked before use, but the long-press and
     * star callbacks are called directly, so those two must be set before the user can make either
     * gesture.
     */
    private ClickListener clickListener;
    private LongClickListener longClickListener;
    private FavButtonClickListener favButtonClickListener;
    /**
     * Receives the tapped row view and its adapter position. That position indexes the list
     * currently shown, so after setFilter it points into the filtered copy, not into the full
     * list.
     */
    public interface ClickListener {
        void onRowClicked(View v, int position);
    }

    /**
     * Both fields end up pointing at the same list object, so until a filter call replaces items,
     * changes the caller makes to its list appear in both. No notify call is made here, so the
     * rows on screen change only when the host triggers a redraw. Passing null makes the next
     * getItemCount call throw.
     */
    public void setCompetitionDataList(ArrayList<CompetitionDataLive> items) {
        this.items = items;
        this.allItems = items;
    }

    /**
     * Called on a long press with the row view and its adapter position; the holder reports the
     * press as handled.
     */
    public interface LongClickListener {
        void onLongClick(View v, int position);
    }
    /**
     * Called when a row's star image is tapped. The adapter does not change the favourite flag
     * itself: the star image only changes when the row is bound again with a new getFavorite
     * value.
     */
    public interface FavButtonClickListener {
        void itemFavClicked(View view, int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    public void setFavButtonClickListener(FavButtonClickListener favButtonClickListener) {
        this.favButtonClickListener = favButtonClickListener;
    }

    /**
     * Shows a copy of the given subset while allItems keeps the full list, which is what lets
     * flushFilter restore it. Because a copy is made, later edits to the caller's list do not
     * reach the rows until the next call. A null list throws from addAll.
     */
    public void setFilter(ArrayList<CompetitionDataLive> list){
        items = new ArrayList<>();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears a search filter: shows again the whole list last given to setCompetitionDataList.
     */
    public void flushFilter(){
        // A copy, not the shared object, becomes the shown list, so the full list stays apart from
        // it. If setCompetitionDataList was never called, allItems is still the empty default and
        // the view is emptied.
        items = new ArrayList<>();
        items.addAll(allItems);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, items.size());

    }

    /**
     * Rows currently shown. Each position passed to bind and to the listeners indexes this list.
     */
    private ArrayList<CompetitionDataLive> items = new ArrayList<>();
    /**
     * Full list from setCompetitionDataList; flushFilter is the only method that reads it.
     */
    private ArrayList<CompetitionDataLive> allItems = new ArrayList<>();
    /**
     * Scratch values holding the two scores of the row being bound. They are parsed from text in
     * onBindViewHolder, read by the prediction switch, and overwritten on every bind.
     */
    private int localTeamScore;
    private int visitorTeamScore;
    private SQLiteHandler db;


    /**
     * Picks the layout and holder class by view type. Inflating against the parent without
     * attaching gives the row the parent's layout parameters while leaving attachment to the
     * RecyclerView. An unknown type throws at once instead of returning null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = layoutInflater.inflate(R.layout.live_list_table_layout, parent, false);
            ViewHolderCompetitions competitionsView = new ViewHolderCompetitions(view);

            return competitionsView;
        } else if (viewType == TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.header, parent, false);
            ViewHolderCompetitionsHeader competitionsViewHeader = new ViewHolderCompetitionsHeader(view);

            return competitionsViewHeader;

        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

    }



    /**
     * Binds match rows in full and header rows with an ad request. The match path runs in a set
     * order: text fields first, then the timer switch for visibility, then the favourite star,
     * then outcomeType from the data, then the scores, and last the prediction switch that may
     * overwrite outcomeType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof  ViewHolderCompetitions) {

            // The entry comes from the shown list, filtered or full, at the position the
            // RecyclerView asks for.
            CompetitionDataLive current = items.get(position);

            // The country text goes into the path unchanged, so a flag loads only when the server
            // has an image named after that exact text.
            String countryUrl = "http://predictions.example/predictions/flags/"+current.getCountry()+".png";
            Uri team_uri = Uri.parse(countryUrl);

            countryUrl.toString();

            // Glide keeps the downloaded original in its disk cache, so a later row for the same
            // country need not download it again. The requested height is bounded to 500 pixels.
            DrawableRequestBuilder<Uri> thumbnailRequest = Glide.with(mContext).load(team_uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(Integer.MIN_VALUE,500);

            ViewHolderCompetitions vhItem = (ViewHolderCompetitions) holder;

            // Loading into the view replaces any request still pending on it from the row this
            // holder showed before, so a late flag from that row cannot land on this one.
            thumbnailRequest.into(vhItem.flag);

            // Plain text copied as given and rewritten on every bind, so no text carries over from
            // a reused holder. outcomeType set here is set again by the timer switch and once more
            // after the favourite star.
            vhItem.country.setText(current.getCountry());
            vhItem.competition.setText(current.getCompetition());
            vhItem.id.setText(current.getId());
            vhItem.fixture_id.setText(current.getFixture_id());
            vhItem.game_time.setText(current.getGameTime());
            vhItem.game_date.setText(current.getGameDate());
            vhItem.teamOne.setText(current.getTeamOne());
            vhItem.teamTwo.setText(current.getTeamTwo());
            vhItem.prediction.setText(current.getPrediction());
            vhItem.odds.setText(current.getOdds());
            vhItem.top.setText(current.getGolden());
            vhItem.outcomeType.setText(current.getOutcomeType());

            // The timer string picks the row layout. It must not be null, because a string switch
            // throws NullPointerException on null. Any value other than the five listed falls to
            // default and is shown as a match in play. Each branch sets the visibility of
            // game_timer, semi_colon, result, team_scores and blinker, because holders are reused
            // for other rows. A blinking marker left from a live row is stopped first, as a view
            // with an animation is drawn even while invisible.
            vhItem.blinker.clearAnimation();
            switch (current.getGame_timer()) {
                case "NS":
                    vhItem.game_timer.setTextColor(Color.parseColor("#212121"));
                    vhItem.result.setTextColor(Color.parseColor("#212121"));
                    // A match that hasn't started shows neither result nor scores, and resultColor
                    // is left for the prediction switch to set. Its result is emptied, as a reused
                    // holder may still hold another game's score.
                    vhItem.result.setText("");
                    vhItem.result.setVisibility(View.GONE);
                    vhItem.team_scores.setVisibility(View.GONE);
                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.INVISIBLE);

                    vhItem.game_timer.setText(": _-_");
                    vhItem.blinker.setVisibility(View.INVISIBLE);

                    vhItem.outcomeType.setText("NOT_PLAYED");
                    break;
                // Half time shows the outcome text in place of the live score block, using the
                // same orange as a match in play. The blinking marker stays hidden.
                case "HT":
                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.result.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.team_scores.setVisibility(View.GONE);
                    vhItem.result.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setText(current.getGame_timer());
                    vhItem.result.setText(current.getOutcome());
                    vhItem.blinker.setVisibility(View.INVISIBLE);
                    vhItem.outcomeType.setText("NOT_PLAYED");

                    break;
                // A finished match keeps the dark colour. Unlike the other four named branches, it
                // takes outcomeType from the data instead of writing NOT_PLAYED.
                case "FT":
                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setTextColor(Color.parseColor("#212121"));
                    vhItem.result.setTextColor(Color.parseColor("#212121"));
                    vhItem.team_scores.setVisibility(View.GONE);
                    vhItem.result.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setText(current.getGame_timer());
                    vhItem.result.setText(current.getOutcome());
                    vhItem.blinker.setVisibility(View.INVISIBLE);
                    vhItem.outcomeType.setText(current.getOutcomeType());



                    break;
                // Postponed and suspended matches hide the result and set the grey icon here. The
                // prediction switch sets the icon again for every prediction it knows, and since
                // the timer is neither FT nor HT, each of those cases also picks grey.
                case "POSTP":
                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setTextColor(Color.parseColor("#212121"));
                    vhItem.result.setTextColor(Color.parseColor("#212121"));
                    vhItem.team_scores.setVisibility(View.GONE);

                    // The result is hidden with GONE, not emptied, so old text from a reused
                    // holder stays in the view but is not drawn.
                    vhItem.result.setVisibility(View.GONE);
                    vhItem.game_timer.setText(current.getGame_timer());
                    vhItem.resultColor.setImageResource(R.drawable.grey_icon);

                    vhItem.blinker.setVisibility(View.INVISIBLE);


                    vhItem.outcomeType.setText("NOT_PLAYED");
                    break;
                case "SUSP":

                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setTextColor(Color.parseColor("#212121"));
                    vhItem.result.setTextColor(Color.parseColor("#212121"));
                    vhItem.team_scores.setVisibility(View.GONE);

                    vhItem.result.setVisibility(View.GONE);
                    vhItem.game_timer.setText(current.getGame_timer());
                    vhItem.resultColor.setImageResource(R.drawable.grey_icon);

                    vhItem.blinker.setVisibility(View.INVISIBLE);

                    vhItem.outcomeType.setText("NOT_PLAYED");

                    break;
                // Any other timer value is treated as a match in play and shown as the timer text.
                // The result is made INVISIBLE rather than GONE, so it still takes its space in
                // the row, and the live score block shows the raw score text.
                default:
                    vhItem.game_timer.setVisibility(View.VISIBLE);
                    vhItem.semi_colon.setVisibility(View.VISIBLE);
                    vhItem.result.setVisibility(View.INVISIBLE);
                    vhItem.blinker.setVisibility(View.VISIBLE);
                    vhItem.team_scores.setVisibility(View.VISIBLE);
                    vhItem.game_timer.setText(current.getGame_timer());
                    vhItem.team_one_score.setText(current.getTeamone_score());
                    vhItem.team_two_score.setText(current.getTeamtwo_score());
                    vhItem.team_one_score.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.team_two_score.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.game_timer.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.blinker.setTextColor(Color.parseColor("#F16F19"));
                    vhItem.outcomeType.setText("NOT_PLAYED");
                    Animation animation;
                    // The marker fades from transparent to opaque over 500 ms, then back in
                    // reverse, repeating without end, with a 20 ms start offset.
                    animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(500); //You can manage the blinking time with this parameter
                    animation.setStartOffset(20);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    vhItem.blinker.startAnimation(animation);
            }
            // Only "1" and "0" change the star. Any other value keeps the image the holder last
            // showed, and null throws from the string switch.
            switch (current.getFavorite()) {
                case "1":
                    vhItem.favButton.setImageResource(R.drawable.star_selected);
                    break;
                case "0":
                    vhItem.favButton.setImageResource(R.drawable.star_unselected);
                    break;
            }


            // outcomeType is reset here from the data, replacing whatever the timer switch wrote.
            // The prediction switch then starts from the stored value and writes WON over it on a
            // correct result; only the "1" case also writes LOST or NOT_PLAYED.
            vhItem.outcomeType.setText(current.getOutcomeType());

            // Both scores are parsed for every row, whatever its state, so the score fields must
            // hold integer text even before kick-off. Non-numeric text makes Integer.valueOf throw
            // NumberFormatException and stops the bind.
            localTeamScore =  Integer.valueOf(current.getTeamone_score());

            visitorTeamScore =  Integer.valueOf(current.getTeamtwo_score());


            // Each known prediction is judged only when the timer reads FT, or HT for the
            // half-time markets; in every other state it shows the grey icon. A prediction no case
            // matches leaves the icon as the recycled holder last had it, unless the POSTP or SUSP
            // branch just set grey.
            switch (current.getPrediction()) {

                // Home win. A final score of 2-1 has the greater local score, so it gets the
                // correct icon and WON. A score of 1-1 or 0-2 gets the wrong icon and LOST, and
                // any state other than FT gets grey and NOT_PLAYED.
                case "1":
                    if (current.getGame_timer().equals("FT") && localTeamScore <= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);

                        vhItem.outcomeType.setText("LOST");
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore > visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);

                        vhItem.outcomeType.setText("WON");

                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);

                        vhItem.outcomeType.setText("NOT_PLAYED");
                    }

                    break;
                // Away win: correct only when the visitor scored more, so a 1-1 draw at FT gets
                // the wrong icon.
                case "2":
                    if (current.getGame_timer().equals("FT") && localTeamScore >= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore < visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;
                // Home win or draw: correct when the local score is at least the visitor's, for
                // example 0-0 or 3-1; 0-1 gets the wrong icon.
                case "1 or X":
                    if (current.getGame_timer().equals("FT") && localTeamScore < visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore >= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }


                    break;
                // Draw or away win, the mirror of the case above: correct when the local score is
                // at most the visitor's, so 2-1 gets the wrong icon.
                case "X or 2":
                    if (current.getGame_timer().equals("FT") && localTeamScore > visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore <= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // Any result at FT that isn't a draw gets the correct icon, and a draw such as 2-2
                // gets the wrong one. Both wins also write WON.
                case "1 or 2":
                    if (current.getGame_timer().equals("FT") && localTeamScore < visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore > visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore == visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // A draw is marked correct here just like a home win, so the icon follows the same
                // test as "1 or X". Only an away win such as 0-1 gets the wrong icon.
                case "1 DNB":
                    if (current.getGame_timer().equals("FT") && localTeamScore < visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore >= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }


                    break;
                // Mirror of the case above: a draw or an away win is correct, and a home win such
                // as 2-0 gets the wrong icon.
                case "2 DNB":
                    if (current.getGame_timer().equals("FT") && localTeamScore > visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore <= visitorTeamScore){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }


                    break;
                // Wrong as soon as either side has zero, with the home side tested first. Correct
                // only when both sides scored, for example 1-1 or 2-1.
                case "GG":
                    if (current.getGame_timer().equals("FT") && localTeamScore == 0){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && visitorTeamScore == 0){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore >= 1 && visitorTeamScore >= 1){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }


                    break;
                // Wrong when both sides scored, for example 1-1. For non-negative scores, the
                // other three tests together cover every score where at least one side is zero,
                // such as 0-0, 2-0 or 0-3, and mark it correct.
                case "NG":
                    if (current.getGame_timer().equals("FT") && localTeamScore >= 1 && visitorTeamScore >= 1){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore == 0 && visitorTeamScore == 0){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }

                    else if (current.getGame_timer().equals("FT") && localTeamScore >= 1 && visitorTeamScore == 0){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && localTeamScore == 0 && visitorTeamScore >= 1){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }


                    break;

                // Half-time markets are judged only while the timer text is HT, so once the match
                // moves on to FT they show grey. The int total is widened to double for the
                // comparison, so reaching 0.5 means at least one goal: 1-0 at HT is correct, 0-0
                // is wrong.
                case "Over 0.5 HT":
                    int one_score;
                    int two_score;
                    int tot_score;
                    one_score = localTeamScore;
                    two_score = visitorTeamScore;
                    tot_score = one_score + two_score;


                    if (current.getGame_timer().equals("HT") && tot_score >= 0.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && tot_score < 0.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;

                // Correct only for 0-0 at half time, since any single goal brings the total to 0.5
                // or more.
                case "Under 0.5 HT":
                    int one_score_ht;
                    int two_score_ht;
                    int t_score_ht;
                    one_score_ht = localTeamScore;
                    two_score_ht = visitorTeamScore;
                    t_score_ht = one_score_ht + two_score_ht;


                    if (current.getGame_timer().equals("HT") && t_score_ht < 0.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && t_score_ht >= 0.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;

                // A total of 2, such as 1-1 at HT, reaches 1.5 and is correct; 1-0 is wrong.
                case "Over 1.5 HT":
                    int one_score_v15;
                    int two_score_v15;
                    int t_score_v15;
                    one_score_v15 = localTeamScore;
                    two_score_v15 = visitorTeamScore;
                    t_score_v15 = one_score_v15 + two_score_v15;


                    if (current.getGame_timer().equals("HT") && t_score_v15 >= 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && t_score_v15 < 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // Correct for at most one goal at HT, such as 0-1; 2-0 is wrong.
                case "Under 1.5 HT":
                    int one_score_un15;
                    int two_score_un15;
                    int t_score_un15;
                    one_score_un15 = localTeamScore;
                    two_score_un15 = visitorTeamScore;
                    t_score_un15 = one_score_un15 +   two_score_un15;


                    if (current.getGame_timer().equals("HT") && t_score_un15 < 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && t_score_un15 >= 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // Needs three goals by HT: 2-1 is correct, 1-1 is wrong.
                case "Over 2.5 HT":
                    int one_score_v25;
                    int two_score_v25;
                    int t_score_v25;
                    one_score_v25 = localTeamScore;
                    two_score_v25 = visitorTeamScore;
                    t_score_v25 = one_score_v25 + two_score_v25;


                    if (current.getGame_timer().equals("HT") && t_score_v25 >= 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && t_score_v25 < 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // At most two goals by HT: 1-1 is correct, 2-1 is wrong.
                case "Under 2.5 HT":
                    int one_score_un25;
                    int two_score_un25;
                    int t_score_un25;
                    one_score_un25 = localTeamScore;
                    two_score_un25 = visitorTeamScore;
                    t_score_un25 = one_score_un25 +   two_score_un25;


                    if (current.getGame_timer().equals("HT") && t_score_un25 < 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("HT") && t_score_un25 >= 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }

                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;

                // Full-time totals use the same comparison as the half-time ones but are judged
                // only at FT. A score of 2-1 totals 3, which reaches 2.5, so it is correct; 1-1
                // totals 2 and is wrong.
                case "Over 2.5":
                    int one_scorev;
                    int two_scorev;
                    int tot_scorev;
                    one_scorev = localTeamScore;
                    two_scorev = visitorTeamScore;
                    tot_scorev = one_scorev + two_scorev;


                    if (current.getGame_timer().equals("FT") && tot_scorev >= 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && tot_scorev < 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;
                // Opposite of the case above at FT: 1-1 is correct and 3-0 is wrong.
                case "Under 2.5":
                    int one_scoreun;
                    int two_scoreun;
                    int tot_scoreun;
                    one_scoreun = localTeamScore;
                    two_scoreun = visitorTeamScore;
                    tot_scoreun = one_scoreun + two_scoreun;

                    if (current.getGame_timer().equals("FT") && tot_scoreun < 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");

                    }
                    else if (current.getGame_timer().equals("FT") && tot_scoreun >= 2.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;
                // At least two goals at FT: 1-1 is correct, 1-0 is wrong.
                case "Over 1.5":
                    int one_scorev15;
                    int two_scorev15;
                    int tot_scorev15;
                    one_scorev15 = localTeamScore;
                    two_scorev15 = visitorTeamScore;
                    tot_scorev15 = one_scorev15 + two_scorev15;


                    if (current.getGame_timer().equals("FT") && tot_scorev15 >= 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && tot_scorev15 < 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // At most one goal at FT: 0-0 or 1-0 is correct, 2-0 is wrong.
                case "Under 1.5":
                    int one_scoreun15;
                    int two_scoreun15;
                    int tot_scoreun15;
                    one_scoreun15 = localTeamScore;
                    two_scoreun15 = visitorTeamScore;
                    tot_scoreun15 = one_scoreun15 +   two_scoreun15;

                    if (current.getGame_timer().equals("FT") && tot_scoreun15 < 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");

                    }
                    else if (current.getGame_timer().equals("FT") && tot_scoreun15 >= 1.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;
                // At least four goals at FT: 2-2 is correct, 3-0 is wrong.
                case "Over 3.5":
                    int one_scorev35;
                    int two_scorev35;
                    int tot_scorev35;
                    one_scorev35 = localTeamScore;
                    two_scorev35 = visitorTeamScore;
                    tot_scorev35 = one_scorev35 + two_scorev35;


                    if (current.getGame_timer().equals("FT") && tot_scorev35 >= 3.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && tot_scorev35 < 3.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;
                // At most three goals at FT: 2-1 is correct, 2-2 is wrong.
                case "Under 3.5":
                    int one_scoreun35;
                    int two_scoreun35;
                    int tot_scoreun35;
                    one_scoreun35 = localTeamScore;
                    two_scoreun35 = visitorTeamScore;
                    tot_scoreun35 = one_scoreun35 +   two_scoreun35;

                    if (current.getGame_timer().equals("FT") && tot_scoreun35 < 3.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");

                    }
                    else if (current.getGame_timer().equals("FT") && tot_scoreun35 >= 3.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;

                // At least five goals at FT: 3-2 is correct, 2-2 is wrong.
                case "Over 4.5":
                    int one_scorev45;
                    int two_scorev45;
                    int tot_scorev45;
                    one_scorev45 = localTeamScore;
                    two_scorev45 = visitorTeamScore;
                    tot_scorev45 = one_scorev45 + two_scorev45;


                    if (current.getGame_timer().equals("FT") && tot_scorev45 >= 4.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && tot_scorev45 < 4.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;

                // At most four goals at FT: 3-1 is correct, 4-1 is wrong.
                case "Under 4.5":
                    int one_scoreun45;
                    int two_scoreun45;
                    int tot_scoreun45;
                    one_scoreun45 = localTeamScore;
                    two_scoreun45 = visitorTeamScore;
                    tot_scoreun45 = one_scoreun45 +   two_scoreun45;

                    if (current.getGame_timer().equals("FT") && tot_scoreun45 < 4.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");

                    }
                    else if (current.getGame_timer().equals("FT") && tot_scoreun45 >= 4.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;

                // At least six goals at FT: 4-2 is correct, 3-2 is wrong.
                case "Over 5.5":
                    int one_scorev55;
                    int two_scorev55;
                    int tot_scorev55;
                    one_scorev55 = localTeamScore;
                    two_scorev55 = visitorTeamScore;
                    tot_scorev55 = one_scorev55 + two_scorev55;


                    if (current.getGame_timer().equals("FT") && tot_scorev55 >= 5.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");
                    }
                    else if (current.getGame_timer().equals("FT") && tot_scorev55 < 5.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }

                    break;
                // At most five goals at FT: 3-2 is correct, 4-2 is wrong.
                case "Under 5.5":
                    int one_scoreun55;
                    int two_scoreun55;
                    int tot_scoreun55;
                    one_scoreun55 = localTeamScore;
                    two_scoreun55 = visitorTeamScore;
                    tot_scoreun55 = one_scoreun55 +   two_scoreun55;

                    if (current.getGame_timer().equals("FT") && tot_scoreun55 < 5.5){
                        vhItem.resultColor.setImageResource(R.drawable.correct);
                        vhItem.outcomeType.setText("WON");

                    }
                    else if (current.getGame_timer().equals("FT") && tot_scoreun55 >= 5.5){
                        vhItem.resultColor.setImageResource(R.drawable.wrong);
                    }
                    else {
                        vhItem.resultColor.setImageResource(R.drawable.grey_icon);
                    }
                    break;

            }

        }


        // Header rows set up the ads library and build a new banner request on every bind, so each
        // rebind of the header asks for a fresh ad.
        if (holder instanceof  ViewHolderCompetitionsHeader){

            MobileAds.initialize(mContext, "ca-app-pub-0000000000000000~0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            ViewHolderCompetitionsHeader headerItem = (ViewHolderCompetitionsHeader) holder;
            headerItem.adView.loadAd(adRequest);


        }

    }


    /**
     * Returns TYPE_ITEM for every position, including the first, so onCreateViewHolder builds a
     * match row holder for each row.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    private boolean isPositionHeader(int position) {
        return position == 0 ? true : false;
    }
    /**
     * Counts the shown list, so after setFilter the RecyclerView sees only the filtered rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void gameResult(String outcome){
    }

    /**
     * Finds every child view once, when the holder is made, so binding only sets values. It also
     * wires the three gestures to the adapter's listeners, which are read when the gesture
     * happens, so a listener set after the holder was built still gets called.
     */
    class ViewHolderCompetitions extends RecyclerView.ViewHolder{

        TextView country, competition, id, fixture_id, game_date, game_time, teamOne, teamTwo, prediction, odds, game_timer, result, top, team_one_score, team_two_score, outcomeType, blinker, semi_colon;
        ImageView resultColor, flag, favButton;
        LinearLayout noPredictions, connection, team_scores;
        CardView  cv;

        public ViewHolderCompetitions(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.cv);
            team_scores = itemView.findViewById(R.id.team_scores);
            country = itemView.findViewById(R.id.country);
            id = itemView.findViewById(R.id.id);
            fixture_id = itemView.findViewById(R.id.fixture_id);
            competition = itemView.findViewById(R.id.competition);
            game_time = itemView.findViewById(R.id.game_time);
            game_date = itemView.findViewById(R.id.game_date);
            teamOne = itemView.findViewById(R.id.teamOne);
            teamTwo = itemView.findViewById(R.id.teamTwo);
            prediction = itemView.findViewById(R.id.prediction);
            odds = itemView.findViewById(R.id.oddsValue);
            game_timer = itemView.findViewById(R.id.game_timer);
            team_one_score = itemView.findViewById(R.id.team_one_score);
            team_two_score = itemView.findViewById(R.id.team_two_score);
            result = itemView.findViewById(R.id.resultValue);
            outcomeType = itemView.findViewById(R.id.tvOutcomeType);
            flag = itemView.findViewById(R.id.competitionFlag);
            resultColor = itemView.findViewById(R.id.resultColor);
            noPredictions = itemView.findViewById(R.id.nopredictions);
            connection = itemView.findViewById(R.id.connection);
            favButton  = itemView.findViewById(R.id.favImageView);
            top  = itemView.findViewById(R.id.golden);
            blinker  = itemView.findViewById(R.id.blinker);
            semi_colon  = itemView.findViewById(R.id.semi_colon);



            // The position is read with getAdapterPosition at tap time, so it matches the current
            // data even if the row has moved. It is RecyclerView.NO_POSITION (-1) while the item
            // is being removed or an update is pending, so a listener that indexes a list with it
            // has to allow for that value.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRowClicked(view, getAdapterPosition());
                    }
                }
            });

            // Called without a null check, so setFavButtonClickListener must have been called
            // before any star can be tapped.
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favButtonClickListener.itemFavClicked( view, getAdapterPosition());
                }
            });


            // Returning true marks the long press as handled, so the row's plain click does not
            // also fire when the finger lifts.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    longClickListener.onLongClick(view, getAdapterPosition());
                    return true;

                }
            });

        }
    }


    /**
     * Holds the banner view from the header layout. The ads library is set up before the view is
     * looked up here, and set up again on each bind of the header.
     */
    class ViewHolderCompetitionsHeader extends RecyclerView.ViewHolder{

        public AdView adView;

        public ViewHolderCompetitionsHeader(View itemView) {
            super(itemView);
            MobileAds.initialize(mContext, "ca-app-pub-0000000000000000~0000000000");

            adView = itemView.findViewById(R.id.adView);

        }
    }
}
