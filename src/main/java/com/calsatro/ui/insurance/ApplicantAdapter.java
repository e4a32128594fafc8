/*
 * Lists contacts as applicant rows inside BaseAdapter's content section; each row shows a name and
 * a masked ID number. Each row's edit icon calls back with that row's adapter position. The
 * listener is read at tap time, so it can be set or replaced after rows exist.
 */
package com.calsatro.ui.insurance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Contacts;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The insured travellers: name and ID number, the middle digits masked, with an edit button whose
 * taps are reported with the row position.
 */
public class ApplicantAdapter extends BaseAdapter<Contacts> {
    /**
     * Null until set; edit taps are ignored while it is null.
     */
    private itemEditClickListener mEditClickListener;

    public ApplicantAdapter(Context context) {
        super(context);
    }

    public interface itemEditClickListener {
        void onItemEditClick(View view, int postion);
    }

    public void setOnItemClickListener(itemEditClickListener listener) {
        this.mEditClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applicant, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row that is being removed or is not yet laid out reports NO_POSITION, so the
                // position is checked before it reaches the listener.
                if (mEditClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mEditClickListener.onItemEditClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Contacts contact = mDataList.get(position);
        viewHolder.tvName.setText(contact.getName());
        // The same mask as the applicant header: the first three and the last three characters
        // stay, e.g. "110101199001011234" shows as "110************234".
        String cardNumber = contact.getCardNumber() == null ? "" : contact.getCardNumber();
        // A null card number has become empty here, so such a row shows a blank ID.
        StringBuilder sb = new StringBuilder();
        // Index i stays visible when it is below 3 or above length minus 4. For six characters or
        // fewer the two kept ranges cover every index, so nothing is masked; "12345" shows
        // unchanged.
        for (int i = 0; i < cardNumber.length(); i++) {
            sb.append(i < 3 || i > cardNumber.length() - 4 ? cardNumber.charAt(i) : '*');
        }
        viewHolder.tvIdNumber.setText(sb);
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Finds the three views once when the holder is created, so binding only sets content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvIdNumber;
        ImageView ivEdit;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvIdNumber = (TextView) itemView.findViewById(R.id.tvIdNumber);
            ivEdit = (ImageView) itemView.findViewById(R.id.ivEdit);
        }
    }
}
