// Stand-in (stubs/) for the Bukkit FireworkEffect and its builder.
package org.bukkit;

public class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final String text;

	private FireworkEffect(String text) {
		this.text = text;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return text;
	}

	public static class Builder {
		private final StringBuilder text = new StringBuilder();

		public Builder flicker(boolean flicker) {
			return add(flicker ? "flicker" : null);
		}

		public Builder trail(boolean trail) {
			return add(trail ? "trail" : null);
		}

		public Builder with(Type type) {
			return add(type.name());
		}

		public Builder withColor(Color color) {
			return add("colour " + color);
		}

		public Builder withFade(Color color) {
			return add("fade " + color);
		}

		private Builder add(String part) {
			if (part != null) {
				text.append(text.length() == 0 ? "" : ", ").append(part);
			}
			return this;
		}

		/**
		 * Builds even with no colour, unlike Bukkit, which refuses an effect without one.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(text.toString());
		}
	}
}
