/*
 * Binds a list of FixtureData to identical rows that show the country flag, id, country,
 * competition, both teams, and the game time and date, and reports row taps to a ClickListener.
 * Its contents are replaced wholesale, either with setFixturesHeaderDataArrayList, which keeps the
 * caller's list, or with setFilter, which copies the given list. There is a single view type, and
 * each row's flag image is loaded by Glide from a file named after the fixture's country.
 */
package soccer.app.soccerpredictions;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

class FixturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The only view type this adapter produces; getItemViewType returns it for every position.
     */
    private static final int TYPE_ITEM = 1;

    private ArrayList<FixtureData> items = new ArrayList<>();
    private ClickListener clickListener;

    public FixturesAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public interface ClickListener {
        void onRowClicked(View view, int position);
    }


    /**
     * Keeps the caller's list object itself rather than a copy. Fixtures follows this with
     * notifyDataSetChanged, which also covers a change in the number of rows.
     */
    public void setFixturesHeaderDataArrayList(ArrayList<FixtureData> fixtureDataArrayList) {
        this.items = fixtureDataArrayList;
        notifyItemRangeChanged(0, fixtureDataArrayList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM: {
                View view = layoutInflater.inflate(R.layout.list_fixtures_competition_layout, parent, false);
                return new ViewHolderCompetitions(view);
            }
            default:
                // Only reached by a view type other than TYPE_ITEM, which this adapter never
                // reports.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderCompetitions) {
            FixtureData fixtureData = items.get(position);

            //country flag
            String flag = "http://soccer-app.example/predictions/flags/"+fixtureData.getCountry()+".png";
            Uri uri = Uri.parse(flag);

            // The SOURCE strategy caches the downloaded image itself, and the override keeps its
            // original width while requesting a height of 500.
            DrawableRequestBuilder<Uri> thumbnailRequest = Glide.with(mContext).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(Target.SIZE_ORIGINAL, 500);
            thumbnailRequest.into(((ViewHolderCompetitions) holder).countryFlag);
            ((ViewHolderCompetitions) holder).id.setText(fixtureData.getId());
            ((ViewHolderCompetitions) holder).country.setText(fixtureData.getCountry());
            ((ViewHolderCompetitions) holder).competition.setText(fixtureData.getCompetition());
            ((ViewHolderCompetitions) holder).teamOne.setText(fixtureData.getTeam_one());
            ((ViewHolderCompetitions) holder).teamTwo.setText(fixtureData.getTeam_two());
            ((ViewHolderCompetitions) holder).gameTime.setText(fixtureData.getGame_time());
            ((ViewHolderCompetitions) holder).gameDate.setText(fixtureData.getGame_date());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies newList into a fresh list, so later changes to the caller's list do not affect the
     * rows shown.
     */
    public void setFilter(ArrayList<FixtureData> newList) {
        items = new ArrayList<>();
        items.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private class ViewHolderCompetitions extends RecyclerView.ViewHolder{

        private TextView id;
        private ImageView countryFlag;
        private TextView country;
        private TextView competition,teamOne,teamTwo,gameTime,gameDate;

        private ViewHolderCompetitions(View itemView) {
            super(itemView);

            id = itemView.findViewById(R.id.tvId);
            countryFlag = itemView.findViewById(R.id.ivFixtureCountryFlag);
            country = itemView.findViewById(R.id.tvFixtureCountry);
            competition = itemView.findViewById(R.id.tvFixtureCompetition);
            teamOne = itemView.findViewById(R.id.tvTeamOne);
            teamTwo = itemView.findViewById(R.id.tvTeamTwo);
            gameTime = itemView.findViewById(R.id.tvGameTime);
            gameDate = itemView.findViewById(R.id.tvGameDate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the row is being
                        // removed; Fixtures reads its values from the clicked view and does not
                        // use the position.
                        clickListener.onRowClicked(v, getAdapterPosition());
                    }
                }
            });
        }
    }

}
