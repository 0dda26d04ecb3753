/*
 * Feeds a grid with one text cell per quiz icon of a stage, plus one optional promo cell spliced
 * in at promoPosition, where a negative promoPosition means no promo. Grid positions are mapped to
 * icon indices by stepping over the promo slot. Tapping an icon cell starts the word quiz for that
 * stage and icon and expects a result back.
 */
package veldetec.icon.pop.quiz.common.list;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimetra.app.data.model.PromoApp;

import veldetec.icon.pop.quiz.common.IconListActivityBase;
import veldetec.icon.pop.quiz.common.data.QuizIcon;
import veldetec.icon.pop.quiz.common.data.Stage;

/**
 * The icons of a stage, with the promo app, if any, in the cell at promoPosition.
 */
public class IconListAdapter extends BaseAdapter {

    /**
     * Serves as the Context for new cells, supplies the quiz activity class, and receives the quiz
     * result.
     */
    private final IconListActivityBase activity;
    private Stage stage;
    private int promoPosition;
    private PromoApp promoApp;

    public IconListAdapter(IconListActivityBase activity, Stage stage, int promoPosition, PromoApp promoApp) {
        this.activity = activity;
        update(stage, promoPosition, promoApp);
    }

    /**
     * Only replaces the three fields and does not refresh the grid itself. promoApp must be
     * non-null whenever promoPosition falls inside the grid, because getView reads its name.
     */
    public void update(Stage stage, int promoPosition, PromoApp promoApp) {
        this.stage = stage;
        this.promoPosition = promoPosition;
        this.promoApp = promoApp;
    }

    @Override
    public int getCount() {
        // Example: 5 icons with promoPosition 2 gives 6 cells, and with promoPosition -1 gives 5.
        return stage.icons.size() + (promoPosition >= 0 ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position == promoPosition ? promoApp : stage.icons.get(iconIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int iconIndex(int position) {
        // Positions after the promo slot shift back by one. With promo at 2, positions 0 and 1 map
        // to icons 0 and 1, position 3 maps to icon 2, and position 5 maps to icon 4.
        return promoPosition >= 0 && position > promoPosition ? position - 1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight to TextView, which holds because this adapter creates
        // only TextViews.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        if (position == promoPosition) {
            cell.setText(promoApp.name);
            // The grid's item click opens the promo app.
            cell.setOnClickListener(null);
            // setOnClickListener makes a view clickable, and a clickable cell consumes the touch
            // before the grid's item click sees it. A recycled icon cell must therefore be reset
            // here.
            cell.setClickable(false);
            return cell;
        }
        // This is the index within stage.icons, not the grid position. It is final so the listener
        // can capture it.
        final int index = iconIndex(position);
        QuizIcon icon = stage.icons.get(index);
        // A solved icon shows its emoji with the answer on a second line; an unsolved one shows
        // only the emoji.
        cell.setText(icon.solved ? icon.emoji + "\n" + icon.answer : icon.emoji);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, activity.getActivityMap().getWordQuizActivity());
                intent.putExtra("stage", stage.number);
                intent.putExtra("icon", index);
                // Uses request code 0, so the result arrives in the hosting activity.
                activity.startActivityForResult(intent, 0);
            }
        });
        return cell;
    }
}
