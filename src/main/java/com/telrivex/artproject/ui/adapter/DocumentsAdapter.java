/*
 * Shows gallery media items as rows, each with a file name and a thumbnail, and opens
 * GalleryActivity when a row is tapped. Each bind takes the row's label from the last path segment
 * of the media URL. It then shows a fixed icon for items of type "document", or loads the URL
 * itself as an image for any other type. Finally it installs a click listener that hands the whole
 * list and the tapped index to the gallery screen.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.ui.activity.view.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder> {
    private Context mContext;
    private List<GalleryPhotos> mDocuments;
    /**
     * Rebuilt from mDocuments on every row tap; it is an ArrayList because
     * putParcelableArrayListExtra accepts only that type.
     */
    private ArrayList<GalleryPhotos> postDocumentsList;

    public DocumentsAdapter(Context mContext, List<GalleryPhotos> mDocuments) {
        this.mContext = mContext;
        this.mDocuments = mDocuments;
    }

    @Override
    public DocumentsAdapter.DocumentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_documents, parent, false);

        return new DocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentsViewHolder holder, int position) {
        // File.getName returns the text after the last '/', so a URL ending in
        // "/uploads/report.pdf" gives the label "report.pdf"; a null URL throws from the File
        // constructor.
        File file = new File(mDocuments.get(position).getMedia_url());
        holder.mTxtPDf.setText(file.getName());

            // Only the "document" type gets a fixed icon; a null media type throws
            // NullPointerException from the string switch.
            switch (mDocuments.get(position).getMedia_type()) {
                case "document":
                    // contains matches ".pdf" anywhere in the name, so "report.pdf" gets ic_pdf
                    // and "notes.docx" gets ic_doc.
                    if (file.getName().contains(".pdf")) {
                        Glide.with(mContext).load(R.drawable.ic_pdf).into(holder.mImgPdf);
                    }else {
                        Glide.with(mContext).load(R.drawable.ic_doc).into(holder.mImgPdf);
                    }
                    break;

            default:
                // Every other media type is treated as an image, and its URL is loaded straight
                // into the same ImageView.
                Glide.with(mContext).load(mDocuments.get(position).getMedia_url()).into(holder.mImgPdf);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                    // The copy holds the same item references as mDocuments, and
                                    // the extras carry the full list plus the tapped index.
                                    postDocumentsList = new ArrayList<>();
                            postDocumentsList.addAll(mDocuments);
                            Intent intent = new Intent(mContext, GalleryActivity.class);
                            intent.putParcelableArrayListExtra("imageArrayList", postDocumentsList);
                            // position is the value passed to this bind call, captured by the
                            // listener.
                            intent.putExtra("clickPosition", position);
                            mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    public class DocumentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView mImgGallery;
        ImageView mImgPdf;
        ImageView ivPlay;
        TextView mTxtPDf;

        /**
         * Views are looked up by id in single_item_documents; an id missing from that layout
         * leaves its field null.
         */
        public DocumentsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mImgGallery = itemView.findViewById(R.id.img_documents);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            mImgPdf = itemView.findViewById(R.id.img_document);
            mTxtPDf = itemView.findViewById(R.id.txt_document);

        }

        @Override
        public void onClick(View v) {
            Toast.makeText(v.getContext(),
                    "Clicked Position = " + getAbsoluteAdapterPosition(), Toast.LENGTH_SHORT).show();
        }
    }
}
