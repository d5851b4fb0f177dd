/*
 * Shows the items of an inflated menu resource as a vertical list of plain text rows and reports a
 * tapped row as its menu item. The constructor inflates the resource into the MenuBuilder held in
 * menu, and the adapter reads that same menu for its row count and titles, so a row's position
 * equals its menu item index. setOnMenuItemClickListener maps a clicked position back through
 * menu.getItem.
 */
package app.widget.menu.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickSupport;

public class ContextMenuSheet extends RecyclerView {
	public final Menu menu;

	public ContextMenuSheet(Context context, int menuRes) {
		super(context);
		menu = new MenuBuilder(context);
		new MenuInflater(context).inflate(menuRes, menu);
		setLayoutManager(new LinearLayoutManager(context));
		setAdapter(new Adapter<ViewHolder>() {
			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the
				// inflated row.
				return new ViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(android.R.layout.simple_list_item_1, parent, false)) {
				};
			}

			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				((TextView) holder.itemView).setText(menu.getItem(position).getTitle());
			}

			@Override
			public int getItemCount() {
				return menu.size();
			}
		});
	}

	public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
		ItemClickSupport.get(this).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView recyclerView, int position, View v) {
				// The boolean the listener returns is not used here.
				listener.onMenuItemClick(menu.getItem(position));
			}
		});
	}

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(MenuItem item);
	}
}
