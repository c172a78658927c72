/*
 * Binds a list of books into card rows of a RecyclerView and reports taps back to the screen that
 * hosts it. The constructor receives the book container and a BookClickListner. RecyclerView then
 * calls onCreateViewHolder to inflate row_book_list, and onBindViewHolder to fill each card from
 * getBook() at that position. A tap on a card hands the caller that row's position together with
 * the book's list of BookDetail entries, the same list type RefrenceBookSolutionAdapter takes to
 * show chapters.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.Book;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.BookDetail;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.model.DummyBookRefrenceinfoModel;

import java.util.List;

public class BookAdapter  extends RecyclerView.Adapter<BookAdapter.MyViewHolders> {
    private Context context;
    /**
     * Source of every row: getItemCount and onBindViewHolder both read getBook() from it on each
     * call, so the list it returns decides both the row count and the row content.
     */
    private DummyBookRefrenceinfoModel dummyBookRefrenceinfoModel;
    private BookClickListner bookClickListner;
    public BookAdapter(Context context,BookClickListner bookClickListner,DummyBookRefrenceinfoModel dummyBookRefrenceinfoModel) {
        this.context=context;
        this.bookClickListner=bookClickListner;
        this.dummyBookRefrenceinfoModel=dummyBookRefrenceinfoModel;
    }

    @NonNull
    @Override
    public MyViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row take its layout params from the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_list, parent, false);
        return new BookAdapter.MyViewHolders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookAdapter.MyViewHolders holders, int position) {
        holders.book_name.setText(dummyBookRefrenceinfoModel.getBook().get(position).getBookName());
        // Class and subject share one line joined by a bar, e.g. class "12" and subject "Physics"
        // give "12 | Physics".
        holders.class_name.setText(dummyBookRefrenceinfoModel.getBook().get(position).getClassName()+" | "+dummyBookRefrenceinfoModel.getBook().get(position).getSubjectName());
        holders.author_name.setText(dummyBookRefrenceinfoModel.getBook().get(position).getAutherName());
        holders.edition_volume_value.setText(dummyBookRefrenceinfoModel.getBook().get(position).getEditionVolume());
        holders.isbn_value.setText(dummyBookRefrenceinfoModel.getBook().get(position).getIsbnNo());
        holders.publisher_name.setText(dummyBookRefrenceinfoModel.getBook().get(position).getPublisherName());
        // The listener is set again on each bind, so a recycled card reports the book it now shows
        // rather than the one it held before.
        holders.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookClickListner.onBookclickListner(position,dummyBookRefrenceinfoModel.getBook().get(position).getBookDetails());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dummyBookRefrenceinfoModel.getBook().size();
    }

    public class MyViewHolders extends RecyclerView.ViewHolder {
        private CardView card;
        private ImageView ivImage;
        private TextView book_name,class_name,author,author_name,publisher,publisher_name,edition_volume,edition_volume_value,isbn,isbn_value;
        /**
         * Looks up every child view once per holder, so each bind only sets text on the cached
         * references instead of searching the row again.
         */
        public MyViewHolders(@NonNull View itemView) {
            super(itemView);
            card=itemView.findViewById(R.id.card);
            ivImage=itemView.findViewById(R.id.ivImage);
            book_name=itemView.findViewById(R.id.book_name);
            class_name=itemView.findViewById(R.id.class_name);
            author=itemView.findViewById(R.id.author);
            author_name=itemView.findViewById(R.id.author_name);
            publisher=itemView.findViewById(R.id.publisher);
            publisher_name=itemView.findViewById(R.id.publisher_name);
            edition_volume=itemView.findViewById(R.id.edition_volume);
            edition_volume_value=itemView.findViewById(R.id.edition_volume_value);
            isbn=itemView.findViewById(R.id.isbn);
            isbn_value=itemView.findViewById(R.id.isbn_value);

        }
    }
    /**
     * Implemented by the host screen; receives the tapped row position and that book's chapter and
     * exercise details.
     */
    public interface BookClickListner{
        void onBookclickListner(int position, List<BookDetail> bookDetails);
    }
}
