/*
 * Turns a list of CompetitionData into prediction cards in a RecyclerView, using one row layout
 * for every position. onBindViewHolder fills the text views from the item, loads a country flag
 * image with Glide and picks the star and result icons from the item's favorite flag and outcome
 * type. Two lists are kept: items is what is shown, and allItems is the full list from
 * setCompetitionDataList, so setFilter can narrow the view and flushFilter can restore it. Row and
 * star taps are forwarded, with the adapter position, to listeners set by the owning screen.
 */
package soccer.app.soccerpredictions;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

public class MyAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Rows currently shown. setFilter and flushFilter replace it with a new list.
     */
    private ArrayList<CompetitionData> items = new ArrayList<>();
    /**
     * Full list from setCompetitionDataList, which filtering never changes, so flushFilter can
     * rebuild items from it. The setter stores one list in both fields, so they are the same
     * object until the first filter or flush.
     */
    private ArrayList<CompetitionData> allItems = new ArrayList<>();
    private SQLiteHandler db;
    private FavButtonClickListener favButtonClickListener;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ClickListener clickListener;


    public MyAdpater(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show up here, and
     * rebinds every row.
     */
    public void setCompetitionDataList(ArrayList<CompetitionData> items) {
        this.items = items;
        this.allItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // getItemViewType returns TYPE_ITEM for every position, so each row takes this case. Any
        // other type throws.
        switch (viewType) {
            case TYPE_ITEM:
                itemView = layoutInflater.inflate(R.layout.list_table_layout, parent, false);
                return new ViewHolderCompetitions(itemView);

            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFavButtonClickListener(FavButtonClickListener favButtonClickListener) {
        this.favButtonClickListener = favButtonClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderCompetitions) {

            // position indexes items, the possibly filtered list, not allItems.
            CompetitionData current = items.get(position);


            // The flag address ends with the country text plus ".png", so the image name must
            // match the country text exactly. Glide keeps the original width, requests a height of
            // 500 pixels and caches the source image on disk.
            Uri uri = Uri.parse("https://tipsite.example/predictions/flags/" + current.getCountry() + ".png");
            uri.toString();

            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(Target.SIZE_ORIGINAL, 500)
                    .into(((ViewHolderCompetitions) holder).flag);


            ((ViewHolderCompetitions) holder).country.setText(current.getCountry());
            ((ViewHolderCompetitions) holder).competition.setText(current.getCompetition());
            ((ViewHolderCompetitions) holder).id.setText(current.getId());

            ((ViewHolderCompetitions) holder).game_time.setText(current.getGameTime());
            ((ViewHolderCompetitions) holder).game_date.setText(current.getGameDate());
            ((ViewHolderCompetitions) holder).teamOne.setText(current.getTeamOne());
            ((ViewHolderCompetitions) holder).teamTwo.setText(current.getTeamTwo());
            ((ViewHolderCompetitions) holder).prediction.setText(current.getPrediction());
            ((ViewHolderCompetitions) holder).odds.setText(current.getOdds());
            ((ViewHolderCompetitions) holder).result.setText(current.getOutcome());
            ((ViewHolderCompetitions) holder).golden.setText(current.getGolden());
            // Only "1" and "0" set the star. Any other value leaves whatever icon the recycled
            // view showed last.
            String favColor = current.getFavorite();
            if (favColor.equals("1")) {
                (((ViewHolderCompetitions) holder).favButton).setImageResource(R.drawable.star_selected);
            } else if (favColor.equals("0")) {
                (((ViewHolderCompetitions) holder).favButton).setImageResource(R.drawable.star_unselected);
            }

            ((ViewHolderCompetitions) holder).outcomeType.setText(current.getOutcomeType());

            // NOT PLAYED and CANCELLED share one icon. A value other than the four names leaves
            // the previous image from view recycling.
            String resultColor = current.getOutcomeType();
            if (resultColor.equals("NOT PLAYED")) {
                (((ViewHolderCompetitions) holder).resultColor).setImageResource(R.drawable.ic_add_white_24dp);

            } else if (resultColor.equals("WON")) {
                (((ViewHolderCompetitions) holder).resultColor).setImageResource(R.drawable.correct);
            } else if (resultColor.equals("LOST")) {
                (((ViewHolderCompetitions) holder).resultColor).setImageResource(R.drawable.wrong);
            } else if (resultColor.equals("CANCELLED")) {
                (((ViewHolderCompetitions) holder).resultColor).setImageResource(R.drawable.ic_add_white_24dp);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered rows rather than allItems.
        return items.size();
    }


    /**
     * Looks up the row's views once, when the holder is created. The click listeners set here read
     * getAdapterPosition at tap time, so they report the row's current position even after the
     * holder is rebound to other data.
     */
    class ViewHolderCompetitions extends RecyclerView.ViewHolder {

        private TextView country;
        private TextView id;
        private TextView competition;
        private TextView game_time;
        private TextView game_date;
        private TextView teamOne;
        private TextView teamTwo;
        private TextView prediction;
        private TextView odds;
        private TextView result;
        private TextView outcomeType;
        private ImageView flag;
        private ImageView resultColor;
        private LinearLayout noPredictions;
        private LinearLayout connection;
        private ImageView favButton;
        private TextView golden;
        CardView cv;

        public ViewHolderCompetitions(View itemView) {
            super(itemView);


            country = itemView.findViewById(R.id.country);
            id = itemView.findViewById(R.id.id);
            competition = itemView.findViewById(R.id.competition);

            game_time = itemView.findViewById(R.id.game_time);
            game_date = itemView.findViewById(R.id.game_date);
            teamOne = itemView.findViewById(R.id.teamOne);
            teamTwo = itemView.findViewById(R.id.teamTwo);
            prediction = itemView.findViewById(R.id.prediction);
            odds = itemView.findViewById(R.id.oddsValue);
            result = itemView.findViewById(R.id.resultValue);
            outcomeType = itemView.findViewById(R.id.tvOutcomeType);
            flag = itemView.findViewById(R.id.competitionFlag);
            resultColor = itemView.findViewById(R.id.resultColor);
            noPredictions= itemView.findViewById(R.id.nopredictions);
            connection= itemView.findViewById(R.id.connection);
            favButton = itemView.findViewById(R.id.favImageView);
            golden= itemView.findViewById(R.id.golden);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row listener is optional, and a tap does nothing if none is set.
                        if (clickListener != null) clickListener.onRowClicked(view, getAdapterPosition());

                    }
                });
                favButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the row tap, this calls favButtonClickListener with no null
                        // check, so the owning screen must set it before a star can be tapped.
                        favButtonClickListener.itemFavClicked(view,getAdapterPosition());

                    }
                });



        }
    }

    /**
     * Copies newList into a fresh list, so later changes to newList do not reach the shown rows.
     * allItems is untouched, so flushFilter can undo the filter.
     */
    public void setFilter(ArrayList<CompetitionData> newList) {
        items = new ArrayList<>();
        items.addAll(newList);
        notifyDataSetChanged();
    }


    public interface ClickListener {
        public void onRowClicked(View view, int position);
    }

    public interface FavButtonClickListener {
        public void itemFavClicked(View view, int position);
    }
    /**
     * Clears a search filter: shows again the whole list last given to setCompetitionDataList.
     */
    public void flushFilter() {
        // Works on a copy, so items and allItems are separate lists afterwards.
        items = new ArrayList<>();
        items.addAll(allItems);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, items.size());
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
